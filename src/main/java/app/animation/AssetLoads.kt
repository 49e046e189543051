package app.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import loading.AssetLoader

/**
 * [AnimationComposition.loadLayers] called with an explicit [continuation], as a decompiled state
 * machine calls it: the layers, or COROUTINE_SUSPENDED when it resumes [continuation] later.
 */
fun AnimationComposition.loadLayers(loader: AssetLoader, continuation: Continuation<Any?>): Any? =
    suspend { loadLayers(loader) }.startCoroutineUninterceptedOrReturn(continuation)
