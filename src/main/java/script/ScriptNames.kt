package script

import app.builtins.ActionPair
import app.builtins.ConstantValue
import app.builtins.FunctionDescriptor
import app.builtins.NumberValue
import app.builtins.ScriptObject
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.builtins.Processor

/** The engine's names under the ones the merged helpers use. */
typealias Value = app.builtins.Value

/** A property read and written through a getter and a setter. */
typealias AccessorProperty = ActionPair

/** A property holding a value. */
typealias ValueProperty = ConstantValue

/** A Number object (`new Number(…)`); the number primitive is NumberValue2. */
typealias NumberObject = NumberValue

/** The number a Number object wraps. */
val NumberValue.number: Number get() = value

/** A plain object with [values] as its own properties, keys and values given as engine values. */
fun MapValue(values: Map<Any?, Any?> = emptyMap()): ScriptObject =
    ScriptObject(properties = values.entries.associate { (k, v) -> k as Value to v as Value }.toMutableMap())

/** Builds the properties of [target], a built-in object such as Math. */
class ObjectBuilder(val target: ScriptObject) {
    /**
     * Defines a method [name] with [params], as built-in methods are: writable, configurable and
     * not enumerable. [body] is the method's `suspend (EvalContext, List<Processor>) -> Value?`.
     */
    @Suppress("UNCHECKED_CAST")
    fun function(name: Value, vararg params: Processor, body: Function3<Any?, Any?, Any?, Any?>) {
        val fn: FunctionDescriptor = AppHelpers.createFunction(
            (name as? app.builtins.StringValue)?.value ?: name.toString(),
            body as suspend (EvalContext, List<Processor>) -> Value?,
            *params
        )
        target.defineOwnProperty(name, fn, enumerable = false, writable = true, configurable = true)
    }
}
