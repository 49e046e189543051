package u0

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias t1_2 = Recomposer

typealias x0_2 = State<Any?>

/** The frame clock of [context]. */
@OptIn(ExperimentalComposeApi::class)
fun b_2.q(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/**
 * The context the recomposer's run is entered in. runRecomposeAndApplyChanges moves to the
 * recomposer's own frame clock itself, so nothing is added here.
 */
val Recomposer.a: CoroutineContext get() = EmptyCoroutineContext
