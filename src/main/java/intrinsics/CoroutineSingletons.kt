/*
 * Re-exports the coroutine suspension marker so a call's result can be compared against it here.
 */
package intrinsics

/** Stands for `kotlin.coroutines.intrinsics.CoroutineSingletons`: the marker a suspended call returns. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
