package app.builtins

/** [kotlin.math.acos] of a number, as a function object. */
class AcosFunction2 : (Any) -> Any {

  /**
   * Inputs outside -1..1 give NaN; a non-Number throws ClassCastException.
   */
  override fun invoke(value: Any): Any = kotlin.math.acos((value as Number).toDouble())

  companion object {
    val ACOS = AcosFunction2()
  }
}
