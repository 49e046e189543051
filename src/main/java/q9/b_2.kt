// Result.Failure is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

/** The stdlib's ResultKt under the shrunk build's names. */
object b_2 {
    /** throwOnFailure: rethrows the exception that a failed resumption [result] carries. */
    @JvmStatic
    fun O(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
