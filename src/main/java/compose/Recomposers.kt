/*
 * Aliases for the recomposer and for state of any type, plus helpers that read a context's frame
 * clock and give the context in which a recomposer's run starts.
 */
package compose

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Recomposer = androidx.compose.runtime.Recomposer

/**
 * State of any value, for callers that read state without knowing its type.
 */
typealias AnyState = androidx.compose.runtime.State<Any?>

/** The frame clock of [context]. */
@OptIn(ExperimentalComposeApi::class)
fun SnapshotStateKt.monotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/**
 * The context the recomposer's run is entered in. runRecomposeAndApplyChanges moves to the
 * recomposer's own frame clock itself, so nothing is added here.
 */
val Recomposer.a: CoroutineContext get() = EmptyCoroutineContext
