package app.animation

import app.flow3.BoundCallable
import app.flow3.EvalContext
import functions.SuspendFunction3
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The block a native JS function call runs in its new scope: the [body] with the scope and the
 * [arguments]; for a [bound] function its body with the bound arguments before [arguments].
 * The third constructor argument is the completion of the lambda this stood for, always null.
 */
class SuspendCoroutine private constructor(
    private val body: SuspendFunction3,
    private val arguments: List<*>,
) : suspend (EvalContext) -> Any? {

    constructor(body: SuspendFunction3, arguments: List<*>, completion: Continuation<*>?) : this(body, arguments)

    constructor(bound: BoundCallable, arguments: List<*>, completion: Continuation<*>?) :
        this(bound.body as SuspendFunction3, bound.arguments + arguments)

    override suspend fun invoke(scope: EvalContext): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> body.invoke(scope, arguments, continuation) }
}
