package m8

import kotlin.math.roundToLong

/** The stdlib's math extensions under the shrunk build's names. */
object b_2 {
    /** roundToLong. */
    fun S(value: Double): Long = value.roundToLong()
}
