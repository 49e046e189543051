package app.builtins

import app.animation.CommonUtils
import app.flow3.Awaiter
import app.flow3.EvalContext

/** [value] as a function to call back; a TypeError when it is none. */
internal suspend fun Awaiter.awaitCallable(value: Any?, ctx: EvalContext): FunctionDescriptor = awaitValue(value, ctx)

/** The `length` of [value] as an Int (0 when it has none). */
internal suspend fun Awaiter.awaitLength(value: Value, ctx: EvalContext): Int =
    ctx.toNumber(value.load(StringValue("length"), ctx)).toDouble().let { if (it.isNaN()) 0 else it.toInt() }

/** The JS number [i]. */
internal fun CommonUtils.toValue(i: Int): Value = NumberValue(i.toDouble())

/** Calls this function with [thisArg] as `this` and [args]. */
internal suspend fun FunctionDescriptor.invokeWithScope(thisArg: Value?, args: List<Any?>, ctx: EvalContext): Value? =
    call(thisArg, args.map { it as Value? }, ctx)

/** The JS number [i]. */
internal fun CommonUtils.wrapInt(i: Int): Value = toValue(i)
