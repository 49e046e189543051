/*
 * A no-argument function object that returns a fixed Double, chosen by the kind given at
 * construction.
 */
package mapping

/**
 * What a variadic math function gives for no arguments, by [kind]: 16 is 0 (hypot), 17 is
 * -Infinity (max), 18 is +Infinity (min); any other kind gives NaN.
 */
class ArgumentMapper(private val kind: Int) : () -> Double {
    override fun invoke(): Double = when (kind) {
        16 -> 0.0
        17 -> Double.NEGATIVE_INFINITY
        18 -> Double.POSITIVE_INFINITY
        else -> Double.NaN
    }
}
