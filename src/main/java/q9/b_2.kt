// Result.Failure is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

/** The stdlib's ResultKt and collection builders, merged by R8, under the shrunk build's names. */
object b_2 {
    /** throwOnFailure: rethrows the exception that a failed resumption [result] carries. */
    @JvmStatic
    fun O(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** arrayListOf */
    @JvmStatic
    fun n(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)

    /** listOf, of two */
    @JvmStatic
    fun F(first: Any?, second: Any?): List<Any?> = listOf(first, second)
}
