/*
 * Turns a value into a list of items for spreading, choosing a branch by the value's kind.
 */
package app.builtins

import app.flow3.EvalContext

/** Spreading of iterable values. */
object CollectHelpers {

    /**
     * The items of [value], as `[...value]` spreads them: an array's items, a string's characters,
     * or an object's indexed properties up to its `length`; a TypeError for anything else.
     */
    @JvmStatic
    suspend fun collectAll(value: Value?, ctx: EvalContext): List<Value?> = when {
        // A copy, so later changes to the array do not reach the returned list.
        value is ArrayObject -> value.values.toList()
        value is StringValue -> value.toString().map { StringValue(it.toString()) }
        // The length is read once and truncated, so a length of 2.7 loads only the keys "0" and
        // "1".
        value is Reader && value.has(StringValue("length"), ctx) == true ->
            List(ctx.toNumber(value.load(StringValue("length"), ctx)).toInt()) { i ->
                value.load(StringValue(i.toString()), ctx) as Value?
            }
        else -> ctx.throwError("${ctx.stringify(value)} is not iterable")
    }
}
