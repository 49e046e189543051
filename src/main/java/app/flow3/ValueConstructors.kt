// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow3

import app.builtins.ArrayObject
import app.builtins.Value

/** The JS string [value]. Two strings of the same text are equal. */
fun toPropertyName(value: String): Value = Text(value)

/** The JS string of this text. */
fun String.toJsonString(): Value = toPropertyName(this)

/** A JS array of [values]. */
fun toJsonArray(values: List<Value>): Value = ArrayObject(values.toMutableList<Value?>())

/** A JS array of these values. */
@JvmName("toJsonArrayOf")
fun List<Value>.toJsonArray(): Value = toJsonArray(this)

/** A string value that carries only its text. */
private data class Text(val value: String) : Value {
    override fun toString(): String = value
}
