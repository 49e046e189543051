// SuspendLambda is internal to the stdlib (public to Java); the decompiled lambdas extend it under this name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c8

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** The stdlib's SuspendLambda (a suspend lambda of [arity] parameters) under the shrunk build's name. */
internal abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
