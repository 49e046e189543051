package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext

/**
 * A JS value. Kotlin null stands for JS null; [Undefined] for undefined.
 *
 * The defaults are those of a value with no own properties: a property is looked up on the
 * prototype ([getPrototype]), which is undefined unless an implementation gives one.
 */
interface Value {

    /** The value's `typeof` name. */
    fun typeOf(): String = "object"

    /** The value of property [key], searched along the prototype chain. */
    suspend fun load(key: Value?, ctx: EvalContext): Any? = AppHelpers.getProperty(this, key, ctx)

    /** The own enumerable property keys, without symbol keys when [excludeSymbols] is true. */
    suspend fun ownKeys(ctx: EvalContext, excludeSymbols: Boolean): Any? = emptyList<Value?>()

    /** The Kotlin value this JS value stands for. */
    fun read(ctx: EvalContext): Any? = this

    /** Whether property [key] can be found on this value or its prototypes. */
    suspend fun has(key: Value?, ctx: EvalContext): Any? = AppHelpers.isNotUndefined(this, key, ctx)

    /** The prototype: the object where [load] looks for what this value does not have itself. */
    suspend fun getPrototype(ctx: EvalContext): Any? = Undefined

    /** Deletes own property [key]; false when it may not be deleted. */
    suspend fun delete(key: Value?, ctx: EvalContext): Any? = true

    /** [load] as a JS value. */
    suspend fun getProperty(key: Value?, ctx: EvalContext): Value? = load(key, ctx) as Value?

    /** [getPrototype] as a JS value. */
    suspend fun toObject(ctx: EvalContext): Value? = getPrototype(ctx) as Value?

    /** [ownKeys]: the own enumerable keys. */
    suspend fun evaluate(ctx: EvalContext, excludeSymbols: Boolean): Any? = ownKeys(ctx, excludeSymbols)
}

