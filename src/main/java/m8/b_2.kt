package m8

import kotlin.math.roundToLong

/** The stdlib's math extensions. */
object b_2 {
    /** roundToLong. */
    fun S(value: Double): Long = value.roundToLong()
}
