package app.kotlin.results

import app.builtins.JsDate
import app.builtins.thisDate
import app.flow3.EvalContext

/** What the Date getters ([app.builtins.DateTimeFunction]) start each body with. */
object AbstractEncoder {
    /** Throws the failure [result] carries; a value or a successful Result passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow() else ResultKt.throwOnFailure(result)
    }

    /** The Date the method was called on (`this`); a TypeError for any other value. */
    fun asJsDate(runtime: EvalContext): JsDate = runtime.thisDate()
}
