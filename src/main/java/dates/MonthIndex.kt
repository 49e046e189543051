/*
 * Zero-based month numbers taken from Month's enum order; for example, March gives 2.
 */
package dates

import kotlinx.datetime.Month

object MonthIndex {
    /** The JS month index of [month]: 0 for January to 11 for December. */
    fun F(month: Month): Int = month.ordinal
}
