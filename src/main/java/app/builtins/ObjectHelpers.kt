/*
 * Gives builtins two shared conversions: a JS value's primitive, found by trying valueOf and then
 * toString, and an object's own enumerable entries repackaged as PropertyEntry pairs.
 */
package app.builtins

import app.flow3.EvalContext

/** An own enumerable property of an object: its [key] and [value]. */
class PropertyEntry(val key: Value, val value: Value?)

/** Object conversions that the builtins share. */
object ObjectHelpers {

    /**
     * The primitive value of [value] (JS ToPrimitive with the number hint): an object's `valueOf`,
     * else its `toString`, when either is a function that gives a primitive; a TypeError otherwise.
     * A primitive is its own value.
     */
    @JvmStatic
    suspend fun readValue(value: Value, ctx: EvalContext): Value? {
        // Only a Reader (a JS object) is converted; any other Value comes back unchanged.
        if (value !is Reader) return value
        for (method in listOf("valueOf", "toString")) {
            val fn = value.load(StringValue(method), ctx) as? FunctionDescriptor ?: continue
            val result = fn.call(value, emptyList(), ctx)
            // A method that itself gives an object counts as failing and the loop moves on, so
            // valueOf returning {} falls through to toString; a missing method is skipped too.
            if (result !is Reader) return result
        }
        ctx.throwError("Cannot convert object to primitive value")
    }

    /** The own enumerable properties of [obj], in key order. */
    @JvmStatic
    suspend fun readEntries(obj: ScriptObject, ctx: EvalContext): List<PropertyEntry> =
        obj.getEntries(ctx).map { (key, value) -> PropertyEntry(key as Value, value as Value?) }
}
