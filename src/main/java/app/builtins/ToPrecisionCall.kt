/*
 * Turns the call's this value into a number and hands it back as a JS number, rounded through
 * roundToDigits only when a digit count is given.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.toJsNumber

/**
 * Rounds the receiver number with [roundToDigits] to one less than the digit count given as the
 * first argument; without that argument, or when it is [Undefined], the number is returned as is.
 */
internal class ToPrecisionCall {

  suspend operator fun invoke(self: EvalContext, args: List<Value>): Value {
    val value = self.toNumber(self.thisValue())
    if (args.size <= 0) return value.toJsNumber()
    val precision = args[0]
    // Undefined marks a skipped argument, so the number stays unrounded.
    if (precision == Undefined) return value.toJsNumber()
    val scaled = value.toDouble()
    // A count of 0 gives scale -1, which BigDecimal's setScale accepts and rounds to tens, so
    // 123.4 becomes 120.
    val digits = self.toNumber(precision).toInt()
    // The digit count is reduced by one, e.g. precision 3 calls roundToDigits(2, value).
    return roundToDigits(digits - 1, scaled).toJsNumber()
  }
}
