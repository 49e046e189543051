/*
 * Formats the receiver from the evaluation context as a JS string, with variant choosing the
 * behaviour and args giving the digit count, radix or target length and pad text. A
 * non-CharSequence receiver in the padding variants is reported through throwError.
 */
package app.builtins

import app.animation.cannotConvertToType
import app.flow3.EvalContext
import app.flow3.toJsString
import kotlin.math.roundToLong

/**
 * [invoke] implementations for number/string formatting: `toFixed`, `toString` (radix variants) and
 * `padStart` / `padEnd` ([variant] selects which).
 * @property variant 0=toFixed, 1=toString with radix, 2=padStart, 3=padEnd.
 */
internal class FormatCall(private val variant: Int) {

  suspend operator fun invoke(self: EvalContext, args: List<Value>): Value = when (variant) {
    0 -> {
      var n = 0
      args.getOrNull(0)?.let { self.toNumber(it) }?.let { n = it.toInt() }
      val d = self.toNumber(self.thisValue())
      // Without an argument n stays 0; otherwise the fraction is cut to n digits and zero-padded,
      // e.g. "3.1" with n=2 gives "3.10".
      val res = if (n == 0) {
        roundToDigits(0, d.toDouble()).toString()
      } else {
        val rounded = roundToDigits(n, d.toDouble()).toString()
        val integerPart = rounded.substringBefore(".")
        val fractionPart = rounded.substringAfter(".", "").take(n)
        if (fractionPart.isBlank()) integerPart
        else "$integerPart.${fractionPart.padEnd(n, '0')}"
      }
      res.toJsString()
    }
    1 -> {
      var radix = 10
      args.getOrNull(0)?.let { self.toNumber(it) }?.let { radix = it.toInt() }
      val value = self.toNumber(self.thisValue())
      (if (value.toDouble() % 1.0 == 0.0) value.toLong().toString(radix) else value.toString()).toJsString()
    }
    2 -> {
      val n = self.toNumber(args[0]).toInt()
      val pad = self.toText(args[1]) as String
      val input = try {
        self.thisValue() as CharSequence
      } catch (e: ClassCastException) {
        self.throwError(cannotConvertToType("Cannot convert ", self.thisValue(), " to ", CharSequence::class))
      }
      // A negative or zero toPad skips the loop and returns the input unchanged.
      val toPad = n - input.length
      val sb = StringBuilder(n)
      // An empty pad string can't fill anything.
      while (pad.isNotEmpty() && sb.length < toPad) {
        // Trims the last copy so the padding is exactly toPad, e.g. n=5, pad "ab", input "x" gives
        // "ababx".
        sb.append(pad.take(toPad - sb.length))
      }
      sb.append(input).toString().toJsString()
    }
    else -> {
      val n = self.toNumber(args[0]).toInt()
      val pad = self.toText(args[1]) as String
      val input = try {
        self.thisValue() as CharSequence
      } catch (e: ClassCastException) {
        self.throwError(cannotConvertToType("Cannot convert ", self.thisValue(), " to ", CharSequence::class))
      }
      val result = StringBuilder(n).apply {
        append(input)
        // Pads after the input to length n, e.g. "x" becomes "xabab".
        while (pad.isNotEmpty() && length < n) append(pad.take(n - length))
      }.toString()
      result.toJsString()
    }
  }
}
