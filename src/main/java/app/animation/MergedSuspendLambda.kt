// Result.Failure, the raw form of a failed resume, is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of a decompiled merged suspend lambda (the stdlib's SuspendLambda, whose members the
 * decompiled class overrides with raw signatures): [create] makes a fresh frame for the receiver
 * and [completion], [invokeSuspend] runs the state machine with the resumed value (a
 * `Result.Failure` when resumed with an exception). A frame that suspended is resumed through
 * [resumeWith], which runs [invokeSuspend] again and hands a final value to [completion].
 */
abstract class MergedSuspendLambda(val arity: Int, private val completion: Continuation<Any?>?) :
    Continuation<Any?>, (Any?, Any?) -> Any? {

    /**
     * A frame made without a completion has no context, and reading the context then throws.
     */
    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(obj: Any?, continuation: coroutines.Continuation?): coroutines.Continuation

    abstract fun invokeSuspend(obj: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed resume is handed to the body wrapped as Result.Failure, so the body sees
            // the exception as its resumed value; a success passes the plain value.
            val value = invokeSuspend(result.exceptionOrNull()?.let { Result.Failure(it) } ?: result.getOrNull())
            // The marker means the body has stored its label and will be resumed again, so
            // completion must not be resumed yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            // An exception from the body becomes a failed result for completion instead of
            // escaping to whoever resumed this frame.
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
