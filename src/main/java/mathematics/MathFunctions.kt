/*
 * Forwards each call to kotlin.math unchanged; atan2 keeps the library's y-then-x argument order.
 */
package mathematics

/** The owner of the math function references (`atan(D)D`, `cos(D)D`, `atan2(DD)D`). */
object MathFunctions {
    fun atan(x: Double): Double = kotlin.math.atan(x)

    fun cos(x: Double): Double = kotlin.math.cos(x)

    fun atan2(y: Double, x: Double): Double = kotlin.math.atan2(y, x)
}
