/*
 * Binds one named parameter of a script function call. elementOrDefault picks the argument at its
 * index, gathers the remaining arguments into an array when wrapIndex is set, or evaluates the
 * default, then stores the result as a local variable that resolveName reads back.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow3.runScoped
import app.flow3.toJsArray
import app.flow3.toJsString

/**
 * A named call parameter. [resolveName] reads the variable [name] from the scope; [elementOrDefault]
 * binds [name] in the local scope to the argument at the given index. An argument that is missing,
 * [Undefined] or [Undefined] falls back to [default], or to [Undefined] when there is no default.
 * With [wrapIndex], [name] is bound to an array of the arguments from the index on.
 * @property default the parameter's default expression, or null.
 */
class SimpleFunctionParam(
  val name: String,
  override val default: Expr?,
  private val wrapIndex: Boolean,
) : FunctionParam {

  /**
   * The variable is looked up under the JSON-string form of name, the same key elementOrDefault
   * binds.
   */
  override suspend fun resolveName(scope: EvalContext): Value? = scope.getVariable(name.toJsString())

  /**
   * A list item that is Kotlin null (JS null) is bound as it is. Only Undefined brings in the
   * default, so f(null) binds null.
   */
  override suspend fun elementOrDefault(
    index: Int,
    list: List<Value?>,
    scope: EvalContext,
  ) {
    // wrapIndex is tested first, so a rest parameter never evaluates its default; a negative index
    // there makes drop throw IllegalArgumentException.
    val value: Value? = when {
      // Arguments from index on form the array; an index at or past the end gives an empty array.
      wrapIndex -> list.drop(index).toJsArray()
      // An out-of-range index takes the default instead of throwing.
      index < 0 || index >= list.size -> evaluateDefault(scope)
      else -> list[index].let { if (it == Undefined || it == Undefined) evaluateDefault(scope) else it }
    }
    // The variable is set even when the value is null or Undefined, so after the call the
    // parameter always exists in the local scope.
    scope.setVariable(name.toJsString(), value, EvalScope.Local)
  }

  /**
   * The default is evaluated afresh on each call, and only when the argument is missing.
   */
  private suspend fun evaluateDefault(scope: EvalContext): Value? =
    if (default != null) scope.runScoped { default.evaluate(scope) } as Value? else Undefined
}
