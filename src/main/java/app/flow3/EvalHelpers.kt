package app.flow3

import app.builtins.ScriptObject
import app.builtins.Undefined
import app.builtins.Value

/** The value of the variable named [key], as an expression naming it gives. */
suspend fun EvalContext.evaluate(key: Value): Value? = get(key)

/** JsonComposeUtils' JS string. */
fun JsonComposeUtils.stringValue(value: String): Value = toJsonString(value)

/** JsonComposeUtils' JS number. */
fun JsonComposeUtils.numberValue(value: Number): Value = toJsonNumber(value)

/** Conversions the builtins share. */
object EvalHelpers {
    /** JS Object(value): a new empty object for null or undefined, the value itself otherwise. */
    fun toScriptObject(value: Any?, ctx: EvalContext): Value =
        if (value == null || value === Undefined) ScriptObject("Object") else value as Value
}
