package functions


import app.builtins.Undefined
import app.builtins.*
import app.flow3.EvalContext
import app.flow3.toJsNumber
import mapping.ArgumentMapper

// Runs the built-in math function selected by index on the given argument expressions.
internal suspend fun invokeMathFunction(
    index: Int,
    args: EvalContext,
    pages: List<Value>,
): Any? = when (index) {
    // Callers select functions by these numbers, so reordering or renumbering entries changes
    // results.
    0 -> invokeUnary(args, pages, CeilFunction)
    1 -> invokeUnary(args, pages, CosFunction.INSTANCE)
    2 -> invokeUnary(args, pages, UnaryFunction2)
    3 -> invokeUnary(args, pages, UnaryFunction3)
    4 -> invokeUnary(args, pages, UnaryFunction4)
    5 -> invokeUnary(args, pages, UnaryFunction5)
    6 -> invokeVariadicMath(args, pages, ArgumentMapper(16), VariadicFunction6)
    7 -> invokeBinary(args, pages, BinaryFunction7)
    8 -> invokeUnary(args, pages, LN)
    9 -> invokeUnary(args, pages, AcosFunction)
    10 -> invokeUnary(args, pages, Log10Function.LOG10)
    11 -> invokeUnary(args, pages, UnaryFunction11)
    12 -> invokeUnary(args, pages, UnaryFunction12)
    13 -> invokeVariadicMath(args, pages, ArgumentMapper(17), VariadicFunction13)
    14 -> invokeVariadicMath(args, pages, ArgumentMapper(18), VariadicFunction14)
    15 -> invokeBinary(args, pages, BinaryFunction15)
    16 -> invokeUnary(args, pages, UnaryFunction16)
    17 -> invokeUnary(args, pages, AcosFunction2.ACOS)
    18 -> invokeUnary(args, pages, UnaryFunction18)
    // Unlike the other entries, this sine case evaluates the argument itself. It uses the first
    // page, or Undefined when the list is empty. A null or non-numeric result throws at
    // the cast.
    19 -> (args.evaluate(pages.firstOrNull() ?: Undefined) as Number).toDouble()
        .let(Math::sin).toJsNumber()

    20 -> invokeUnary(args, pages, UnaryFunction20)
    21 -> invokeUnary(args, pages, UnaryFunction21)
    22 -> invokeUnary(args, pages, UnaryFunction22)
    23 -> invokeUnary(args, pages, UnaryFunction23)
    24 -> invokeUnary(args, pages, UnaryFunction24)
    25 -> invokeUnary(args, pages, UnaryFunction25)
    26 -> invokeUnary(args, pages, AsinFunction)
    27 -> invokeUnary(args, pages, AsinhFunction)
    // Every index not matched above, including negative ones and any past 28, reaches the
    // two-argument else branch.
    28 -> invokeUnary(args, pages, AtanFunction.INSTANCE)
    else -> invokeBinary(args, pages, Atan2Function.INSTANCE)
}
