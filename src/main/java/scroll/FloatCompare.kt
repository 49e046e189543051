/*
 * Decides whether a float scroll amount is too small, or undefined, to act on.
 */
package scroll

import kotlin.math.abs

object FloatCompare {
    /** True for NaN and for anything under half a pixel either way, too little to animate. */
    fun isNearZero(value: Float): Boolean = value.isNaN() || abs(value) < 0.5f
}
