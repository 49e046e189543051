/*
 * Turns JS values into lists of Kotlin floats and back, converting through the runtime's JS number
 * rules. toNumbers is the base step. scale multiplies its result and rebuilds the original shape.
 * concat joins it with toJsNumbers' conversion of extra items into a new JS array. Each function
 * suspends wherever the runtime's conversion does.
 */
package app.flow2

import app.builtins.ArrayObject
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.toJsArray
import app.flow3.toJsNumber

/**
 * Converts an expression's values, a number or an array of numbers (an animated property's value),
 * to and from lists of numbers, in [runtime].
 */
class NumberListConverter(val runtime: EvalContext) {

    /** The numbers of [value]: its items' for an array, its own for anything else. */
    suspend fun toNumbers(value: Value?): List<Float> =
        if (value is ArrayObject) value.values.map { runtime.toNumber(it).toFloat() }
        else listOf(runtime.toNumber(value).toFloat())

    /** [value] with each of its numbers multiplied by [factor] (1 when null): a number, or an array for an array. */
    suspend fun scale(value: Value?, factor: Number?): Value {
        // With no factor the numbers are only converted: 3 with a null factor gives 3.
        val scale = factor?.toDouble() ?: 1.0
        val numbers = toNumbers(value).map { (it * scale).toJsNumber() }
        // A non-array always yields exactly one number from toNumbers, so single() holds. An array
        // keeps its length, so [1, 2] scaled by 2 becomes [2, 4].
        return if (value is ArrayObject) toJsArray(numbers) else numbers.single()!!
    }

    /** The JS values of [items]: numbers stay numbers, everything else is converted as JS does. */
    suspend fun toJsNumbers(items: List<*>): List<Value?> =
        items.map { if (it is Number) it.toJsNumber() else runtime.toNumber(it).toJsNumber() }

    /** A JS array of [target]'s numbers followed by [items]. */
    suspend fun concat(target: Value?, items: List<*>?): Value =
        toJsArray(toNumbers(target).map { it.toJsNumber() } + toJsNumbers(items.orEmpty()))
}
