// The stdlib's CoroutineSingletons (COROUTINE_SUSPENDED) is internal to kotlin-stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package b8

typealias CoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons
