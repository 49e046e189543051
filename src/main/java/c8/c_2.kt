// ContinuationImpl is internal to the stdlib (public to Java); the decompiled frames extend it under this name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c8

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** The stdlib's ContinuationImpl (a suspend function's frame) under the shrunk build's name. */
internal abstract class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion)
