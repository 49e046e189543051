package app.builtins

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * [value] rounded to [digits] places after the point, halves away from zero, from its exact binary
 * value (so 1.005, which is stored a little below, gives 1.00). Its text has no exponent for
 * values from 1e-6 up. NaN and infinities come back as they are.
 */
fun roundToDigits(digits: Int, value: Double): Number =
    if (value.isNaN() || value.isInfinite()) value
    else BigDecimal(value).setScale(digits, RoundingMode.HALF_UP)
