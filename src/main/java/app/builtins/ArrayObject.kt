/*
 * Presents a mutable list as a script array. The list interface is delegated to values, so Kotlin
 * code and script property access share the same elements. Loads, presence checks and writes send
 * index keys and length to the list, and every other key to the ScriptObject behaviour. Prototype
 * lookups go to the realm's Array prototype.
 */
package app.builtins

import app.flow3.EvalContext

/**
 * A JS array over [values]: index keys and `length` read and write the list, other keys are
 * ordinary properties; methods come from the realm's `Array.prototype`.
 */
class ArrayObject(val values: MutableList<Value?>) : ScriptObject("Array"), MutableList<Value?> by values {

    /**
     * Only number and string keys can be indices, and the number must be whole, non-negative and
     * below Int.MAX_VALUE. So "2" gives 2, while "1.5" and -1 give null and fall through to
     * ordinary properties.
     */
    private suspend fun index(key: Value?, ctx: EvalContext): Int? =
        if (key is NumberValue || key is StringValue) ctx.toNumber(key).toDouble().let { d ->
            if (d >= 0 && d == Math.floor(d) && d < Int.MAX_VALUE) d.toInt() else null
        } else null

    override suspend fun load(name: Value?, runtime: EvalContext): Any? {
        if (name == LENGTH) return NumberValue(size.toDouble())
        val i = index(name, runtime) ?: return super.load(name, runtime)
        // An index at or past the end yields Undefined without searching the prototype.
        return if (i < size) values[i] else Undefined
    }

    /** An index below the length, `length`, or a property found along the prototype chain. */
    override suspend fun has(key: Value?, runtime: EvalContext): Any? =
        key == LENGTH || index(key, runtime)?.let { it < size } == true || super.has(key, runtime) == true

    /** Whether the array has property [value], as [has] tells. */
    suspend fun contains(value: Value?, ctx: EvalContext): Boolean = has(value, ctx) == true

    /** The array's elements. */
    suspend fun readItems(ctx: EvalContext?): List<Value?> = values.toList()

    override suspend fun assignProperty(key: Value, value: Value?, runtime: EvalContext) {
        if (key == LENGTH) {
            val length = runtime.toNumber(value).toInt()
            // Shrinking drops elements from the end and growing pads with Undefined, so setting
            // length 5 on [a, b, c] gives [a, b, c, undefined, undefined].
            while (size > length) removeAt(size - 1)
            while (size < length) add(Undefined)
            return
        }
        val i = index(key, runtime) ?: return super.assignProperty(key, value, runtime)
        // Writing index 5 on a two-element array first fills indices 2, 3 and 4 with Undefined.
        while (size <= i) add(Undefined)
        values[i] = value
    }

    override suspend fun ownKeys(runtime: EvalContext, symbolsOnly: Boolean): List<*> =
        indices.map { StringValue(it.toString()) } + super.ownKeys(runtime, symbolsOnly)

    override suspend fun getFromPrototype(runtime: EvalContext): Any? =
        RealmLookup.realm(runtime).Array.load(Names.PROTOTYPE, runtime)

    /** Sets the named property [key] (not an element) to [value]. */
    suspend fun put(key: Value, value: Value?, ctx: EvalContext) = assignProperty(key, value, ctx)

    /**
     * Equality is by identity, so two arrays with the same elements stay distinct; hashCode agrees
     * with this.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun toString(): String = values.joinToString(",")

    private companion object {
        val LENGTH = StringValue("length")
    }
}
