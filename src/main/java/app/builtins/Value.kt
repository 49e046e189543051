// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext

/**
 * A JS value. Kotlin null stands for JS null; [Undefined] for undefined.
 *
 * The defaults are those of a value with no own properties: a property is looked up on the
 * prototype ([toObject]), which is undefined unless an implementation gives one.
 */
interface Value {

    /** The value of property [key], searched along the prototype chain. */
    suspend fun getProperty(key: Value, ctx: EvalContext): Value? = AppHelpers.getProperty(this, key, ctx)

    /** The prototype: the object where [getProperty] looks for what this value does not have itself. */
    suspend fun toObject(ctx: EvalContext): Value? = Undefined

    /** The own enumerable property keys, without symbol keys when [excludeSymbols] is true. */
    suspend fun evaluate(ctx: EvalContext, excludeSymbols: Boolean): List<Value?> = emptyList()
}

/** Another name for [Value]. */
typealias JsValue = Value
