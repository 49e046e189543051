/*
 * Flattens expression values into one Float list: first, then each item of rest in order, are
 * converted by owner.toNumbers and appended. A null rest counts as empty, and items that are not
 * Value fail the cast.
 */
package app.lists

import app.builtins.Value
import app.flow2.NumberListConverter

/** Operations over lists of expression values. */
object ListOps {
    /** The numbers of [first] followed by those of each item of [rest], read by [owner]. */
    @JvmStatic
    suspend fun collectSuspend(first: Any?, owner: NumberListConverter, rest: List<*>?): List<Float> {
        val result = ArrayList(owner.toNumbers(first as Value?))
        for (item in rest.orEmpty()) result.addAll(owner.toNumbers(item as Value?))
        return result
    }
}
