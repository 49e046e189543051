/*
 * Wraps Math.cos as a one-argument callable reached through the shared INSTANCE, widening any
 * Number argument to Double before the call.
 */
package app.builtins

import functions.ActionCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import mathematics.MathFunctions

class CosFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ActionCallback {

    override fun invoke(arg: Any?): Any? {
        // The argument is in radians: Math.PI gives -1.0, and NaN or an infinite value gives NaN.
        return Math.cos((arg as Number).toDouble())
    }

    companion object {
        @JvmField
        val INSTANCE = CosFunction(
            1,
            MathFunctions::class.java,
            "cos",
            "cos(D)D",
            1
        )
    }
}
