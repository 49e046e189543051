package app.builtins

/** [kotlin.math.log10] of a number, as a function object. */
class Log10Function : (Any) -> Any {

  /**
   * Zero gives negative infinity and negatives give NaN.
   */
  override fun invoke(value: Any): Any = kotlin.math.log10((value as Number).toDouble())

  companion object {
    val LOG10 = Log10Function()
  }
}
