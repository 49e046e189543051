/*
 * Destructures a rest target. An iterable value is rebuilt with the selector's index into an
 * ArrayObject and passed to the wrapped destructor, whose items this element exposes as its own. A
 * non-iterable value falls back once to the producer and then fails with a TypeError.
 */
package app.flow4


import app.flow3.Expr
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Producer
import app.flow3.toJsString
import app.builtins.ArrayObject
import app.builtins.Value
import app.builtins.SingleArgument

class RestElement(val value: Destructor, val context: ElementSelector): Destructor {
    override val items: List<Expr> get() = value.items

    override suspend fun collect(v: Value?, scope: EvalScope, ctx: EvalContext, cont: Producer?) {
        when (v) {
            is Iterable<*> -> {
                // An iterable is rewrapped as a ArrayObject before the wrapped destructor sees it.
                val flat = ArrayObject(collections.l_2.y0(collections.l_2.V(v, context.index)))
                value.collect(flat, scope, ctx, cont)
            }
            else -> {
                // A non-iterable value gets one retry: the producer's result is collected again
                // with no producer, so a second non-iterable value throws.
                if (cont != null) {
                    val k = cont.produce(ctx)
                    // Recursing with a null producer limits the fallback to one step. A producer
                    // result that is Iterable goes to the first branch, and anything else reaches
                    // the throw.
                    collect(k, scope, ctx, null)
                } else {
                    val errorType = interp.Realms.realmOf(ctx).typeError
                    val message = "${ctx.stringify(v)} is not iterable".toJsString()
                    // The TypeError type comes from the realm of ctx, and the built error is
                    // thrown directly as a Throwable.
                    throw errorType.construct(SingleArgument(message), ctx) as Throwable
                }
            }
        }
    }
}
