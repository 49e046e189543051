/*
 * Wraps Math.atan as a one-argument callable reached through the shared INSTANCE; invoke widens
 * any Number to Double, and a null or non-numeric argument makes the cast throw.
 */
package app.builtins

import functions.ActionCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import mathematics.MathFunctions

class AtanFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ActionCallback {

    override fun invoke(arg: Any?): Any? {
        // Results lie strictly between -π/2 and π/2, so an argument of 1 gives π/4, about 0.785.
        return Math.atan((arg as Number).toDouble())
    }

    companion object {
        @JvmField
        val INSTANCE = AtanFunction(
            1,
            MathFunctions::class.java,
            "atan",
            "atan(D)D",
            1
        )
    }
}
