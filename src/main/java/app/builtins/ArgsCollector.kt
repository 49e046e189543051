package app.builtins

import app.flow3.EvalContext

/** Evaluates each of [args] in the given context and passes the results to [combiner]. */
internal class ArgsCollector(
  private val combiner: suspend (EvalContext, List<Value?>) -> Value?,
  private val args: List<FunctionParam>,
) {
  constructor(combiner: suspend (EvalContext, List<Value?>) -> Value?, args: Array<FunctionParam>) :
    this(combiner, args.toList())

  suspend operator fun invoke(context: EvalContext): Value? {
    val values = ArrayList<Value?>(args.size)
    // Arguments resolve in declaration order, so combiner receives values in the same order as
    // args.
    for (arg in args) values.add(arg.resolveName(context))
    return combiner(context, values)
  }
}
