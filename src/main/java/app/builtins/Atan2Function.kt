/*
 * Exposes Math.atan2 as a two-argument callable through one shared INSTANCE, widening each Number
 * argument to Double before the call.
 */
package app.builtins

import functions.BinaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import mathematics.MathFunctions

class Atan2Function(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), BinaryFunction {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The first argument is y and the second x, so invoke(1, -1) gives 3π/4, about 2.356;
        // results lie between -π and π.
        return Math.atan2(
            (arg1 as Number).toDouble(),
            (arg2 as Number).toDouble()
        )
    }

    companion object {
        @JvmField
        val INSTANCE = Atan2Function(
            2,
            MathFunctions::class.java,
            "atan2",
            "atan2(DD)D",
            1
        )
    }
}
