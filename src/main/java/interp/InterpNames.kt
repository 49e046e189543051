/*
 * Exposes engine helpers to callers that pass continuations by hand: joining a job, building JS
 * numbers and strings, and running a block in a new function scope. invokeWithDefaults forwards to
 * Blocks.runBlock, which takes its flags in a different order from the one received here:
 * function, isolated, then strict.
 */
package interp

import coroutines.callSuspend
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.ValueConstructors
import script.Blocks

/** Script job helpers with the caller's continuation passed by hand. */
object ScriptJobs {
    /**
     * Suspends until the job completes; joining does not cancel it.
     */
    fun join(job: kotlinx.coroutines.Job, continuation: coroutines.Continuation): Any? = continuation.callSuspend { job.join() }
}

/** The engine's value helpers. */
object Values {
    fun toJsNumber(value: Number): Value = ValueConstructors.toJsNumber(value)

    fun toJsString(value: String): Value = ValueConstructors.toJsString(value)

    /**
     * withScope: runs [block] in a new function scope nested in [ctx] with [thisRef] as `this`;
     * the flags and mask are those of the `$default` call.
     */
    @Suppress("UNUSED_PARAMETER")
    fun invokeWithDefaults(
        ctx: EvalContext,
        thisRef: Value?,
        strict: Boolean,
        function: Boolean,
        isolated: Boolean,
        block: suspend (EvalContext) -> Any?,
        continuation: coroutines.Continuation,
        mask: Int,
    ): Any? = continuation.callSuspend { Blocks.runBlock(ctx, thisRef, function, isolated, strict, block) }
}
