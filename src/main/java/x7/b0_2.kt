package x7

import app.builtins.Coercion
import app.flow3.EvalContext

/** The realm of a scope, under the name a destructuring node calls it by. */
object b0_2 {
    fun p(ctx: EvalContext) = Coercion.realm(ctx)
}
