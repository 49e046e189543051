// Stand-in for foundation text's ceilToIntPx (a text size rounded up to whole pixels).
package textsize

import kotlin.math.ceil

object TextPx {
    /**
     * A NaN gives 0 here; foundation's ceilToIntPx uses roundToInt, which throws on NaN.
     */
    fun ceilToPx(value: Float): Int = ceil(value).toInt()
}
