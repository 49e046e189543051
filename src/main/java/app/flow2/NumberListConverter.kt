package app.flow2

import app.builtins.ArrayObject
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.toJsonArray
import app.flow3.toJsonNumber

/**
 * Converts an expression's values, a number or an array of numbers (an animated property's value),
 * to and from lists of numbers, in [runtime].
 */
class NumberListConverter(val runtime: EvalContext) {

    /** The numbers of [value]: its items' for an array, its own for anything else. */
    suspend fun collectFlow(value: Value?): List<Float> =
        if (value is ArrayObject) value.values.map { runtime.toNumber(it).toFloat() }
        else listOf(runtime.toNumber(value).toFloat())

    /** [value] with each of its numbers multiplied by [factor] (1 when null): a number, or an array for an array. */
    suspend fun transformSuspend(value: Value?, factor: Number?): Value {
        val scale = factor?.toDouble() ?: 1.0
        val numbers = collectFlow(value).map { (it * scale).toJsonNumber() }
        return if (value is ArrayObject) toJsonArray(numbers) else numbers.single()!!
    }

    /** The JS values of [items]: numbers stay numbers, everything else is converted as JS does. */
    suspend fun drainFlow(items: List<*>): List<Value?> =
        items.map { if (it is Number) it.toJsonNumber() else runtime.toNumber(it).toJsonNumber() }

    /** A JS array of [target]'s numbers followed by [items]. */
    suspend fun emitItems(target: Value?, items: List<*>?): Value =
        toJsonArray(collectFlow(target).map { it.toJsonNumber() } + drainFlow(items.orEmpty()))
}
