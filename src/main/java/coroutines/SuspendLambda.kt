// SuspendLambda is internal to the stdlib (public to Java); the merged lambdas extend it under this name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation

/** The stdlib's SuspendLambda (a suspend lambda of [arity] parameters). */
abstract class SuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion)
