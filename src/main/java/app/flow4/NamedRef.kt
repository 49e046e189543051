/*
 * Evaluates a name reference; without a fallback, the context is checked with contains first, so a
 * missing name goes to ctx.fail instead of being read.
 */
package app.flow4

import app.flow3.EvalContext
import app.flow3.Expr
import app.flow3.toJsString
import app.builtins.Value
class NamedRef(val name: String, val fallback: Expr?, val optional: Boolean) : Expr() {
    /**
     * The key is computed once per node.
     */
    val key: Value = name.toJsString()

    override suspend fun evaluate(ctx: EvalContext): Any? {
        // With a fallback expression the lookup is delegated to the resolver
        fallback?.let {
            return Resolver.resolve(it.execute(ctx), optional, key, ctx)
        }
        return if (ctx.contains(key)) {
            ctx[key]
        } else {
            ctx.fail("$key is not defined".toJsString())
        }
    }
}
