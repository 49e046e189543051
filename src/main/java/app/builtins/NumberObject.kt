/*
 * Boxes a Kotlin Number as a JS Number object. Native conversion gives back that Number, and its
 * text is Kotlin's own, so Double 1.0 prints as 1.0 and Int 1 as 1.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.NativeConvertible

/**
 * The hash follows the wrapped Number's own type, so Int 1 and Double 1.0 hash differently.
 */
class NumberObject(override val value: Number) : ScriptObject("Number"), NativeConvertible {

    override fun hashCode(): kotlin.Int {
        return value.hashCode()
    }

    override fun read(runtime: EvalContext): Any {
        return value
    }

    override fun toString(): String {
        return value.toString()
    }
}
