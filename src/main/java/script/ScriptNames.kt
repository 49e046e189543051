/*
 * Bridges Kotlin maps and callbacks into engine objects. Map keys and values are cast to engine
 * values and stored as own properties. Method bodies become function descriptors defined on a
 * target object.
 */
package script

import app.builtins.Value
import app.builtins.FunctionDescriptor
import app.builtins.NumberObject
import app.builtins.ScriptObject
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.builtins.FunctionParam

/** The number a Number object wraps. */
val NumberObject.number: Number get() = value

/** A plain object with [values] as its own properties, keys and values given as engine values. */
fun MapValue(values: Map<Any?, Any?> = emptyMap()): ScriptObject =
    ScriptObject(properties = values.entries.associate { (k, v) -> k as Value to v as Value }.toMutableMap())

/** Builds the properties of [target], a built-in object such as Math. */
class ObjectBuilder(val target: ScriptObject) {
    /**
     * Defines a method [name] with [params], as built-in methods are: writable, configurable and
     * not enumerable. [body] is the method's `suspend (EvalContext, List<FunctionParam>) -> Value?`.
     */
    @Suppress("UNCHECKED_CAST")
    fun function(name: Value, vararg params: FunctionParam, body: Function3<Any?, Any?, Any?, Any?>) {
        // The descriptor's name is the string itself when name is a StringValue, else
        // name.toString(); for example, a StringValue holding "max" gives "max".
        val fn: FunctionDescriptor = AppHelpers.createFunction(
            (name as? app.builtins.StringValue)?.value ?: name.toString(),
            body as suspend (EvalContext, List<FunctionParam>) -> Value?,
            *params
        )
        // Being not enumerable, the method is skipped by for-in and Object.keys, as built-in
        // methods are.
        target.defineOwnProperty(name, fn, enumerable = false, writable = true, configurable = true)
    }
}
