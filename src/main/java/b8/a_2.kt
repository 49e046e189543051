package b8

/** The stdlib's CoroutineSingletons under the shrunk build's name: the marker a suspended call returns. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
