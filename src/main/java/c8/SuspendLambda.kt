// SuspendLambda is internal to kotlin-stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package c8

typealias SuspendLambda = kotlin.coroutines.jvm.internal.SuspendLambda
