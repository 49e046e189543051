package app.flow3

import app.builtins.ScriptObject
import app.builtins.Undefined
import app.builtins.Value

/** The value of the variable named [key], as an expression naming it gives. */
suspend fun EvalContext.evaluate(key: Value): Value? = get(key)

/** ValueConstructors' JS string. */
fun ValueConstructors.stringValue(value: String): Value = toJsString(value)

/** ValueConstructors' JS number. */
fun ValueConstructors.numberValue(value: Number): Value = toJsNumber(value)

/** Conversions the builtins share. */
object EvalHelpers {
    /** JS Object(value): a new empty object for null or undefined, the value itself otherwise. */
    fun toScriptObject(value: Any?, ctx: EvalContext): Value =
        if (value == null || value === Undefined) ScriptObject("Object") else value as Value
}
