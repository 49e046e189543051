// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.common

import app.builtins.Value

/** The JS number [value]. Two numbers of the same boxed value are equal. */
fun numberValue(value: Number): Value = JsNumber(value)

/** A number value that carries only its number. */
private data class JsNumber(val value: Number) : Value {
    override fun toString(): String = value.toString()
}
