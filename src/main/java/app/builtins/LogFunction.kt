/*
 * Exposes the natural logarithm as a function value.
 */
package app.builtins

import kotlin.math.ln

/**
 * Zero gives negative infinity; negative input gives NaN.
 */
val LN: (Double) -> Double = ::ln
