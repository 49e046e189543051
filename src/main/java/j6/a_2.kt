package j6

import kotlinx.datetime.Month

object a_2 {
    /** The JS month index of [month]: 0 for January to 11 for December. */
    fun F(month: Month): Int = month.ordinal
}
