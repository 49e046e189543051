// Result.Failure is internal to kotlin-stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kotlin.results

/** The stdlib's ResultKt, for state machines that get a resumed value unboxed. */
object ResultKt {
    /** Throws the exception that [result] carries when it is a failure; a value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // Only a Result.Failure instance throws, rethrowing its stored exception. Any other value,
        // null included, returns normally.
        if (result is Result.Failure) throw result.exception
    }
}
