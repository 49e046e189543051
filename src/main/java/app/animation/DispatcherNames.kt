/*
 * Small pieces used by ReferenceDispatcher: a provider interface, a renamed accessor for a
 * BooleanRef's element, and a factory whose block hands a request to the ancestor target.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Gives a value on request ([ReferenceDispatcher] id 0). */
interface ValueProvider {
    fun provide(): Any?
}

/** element */
var Ref.BooleanRef.a: Boolean
    get() = element
    set(value) {
        // Writes go to the shared ref, so every lambda that captured it sees the new value.
        element = value
    }

/**
 * The block [ReferenceDispatcher] id 4 launches: kind 5, which hands the request [request] of
 * [node] to the ancestor [target].
 */
@Suppress("UNUSED_PARAMETER")
fun SuspendBlock(node: i0.f_2, target: foundation.f_2, request: i0.e_2, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { target.a(request) }
