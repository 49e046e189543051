package app.script

import app.builtins.FunctionDescriptor
import app.builtins.JsThrowable
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.Awaiter
import app.flow3.EvalContext
import kotlinx.coroutines.Job

/** A JS function to call, as a Promise's handlers are called. */
typealias CallableValue = FunctionDescriptor

/** What a Promise's handlers need of the running engine. */
object ScriptRuntime {
    /** Waits until [job] completes. */
    suspend fun join(job: Job) = job.join()

    /** [value] as a function to call; a TypeError when it is none. */
    suspend fun toCallable(value: Value?, ctx: EvalContext): FunctionDescriptor = Awaiter.awaitValue(value, ctx)
}

/** Errors as script code catches them. */
object ScriptErrors {
    /** A JS error is itself; any other throwable becomes an `Error` with its message. */
    fun wrap(e: Throwable): Value = e as? JsThrowable ?: JsThrowable(StringValue(e.message ?: e.toString()), "Error", e)
}
