/*
 * Looks up a module by the stringified value of fromModule in the realm's table and binds each
 * import entry to it.
 */
package app.flow4

import app.flow3.EvalContext
import app.flow3.Expr
import app.builtins.SyntaxErrorException
import app.builtins.Undefined

class ModuleLookup(val entries: List<Import>, val fromModule: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        val globals = interp.Realms.realmOf(ctx)
        val name = ctx.stringify(fromModule.execute(ctx))
        // An unknown name fails here, before any entry is bound.
        val module = globals.modules[name] ?: throw SyntaxErrorException("Module with name '$name' not found", null)
        for (entry in entries) {
            entry.bind(module, ctx)
        }
        return Undefined
    }
}
