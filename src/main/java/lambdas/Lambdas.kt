package lambdas

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import platform.MotionDurationScaleImpl
import platform.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects [scaleFlow] into [consumer]'s scale factor ([kind] 8). */
fun CollectScale(scaleFlow: Flow<Float>, consumer: MotionDurationScaleImpl, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    scaleFlow.collect { consumer.a_3.h(it) }
}

/** Runs the recomposer's [block] with [frameClock] as the parent frame clock ([kind] 13). */
fun RecomposeWithClock(
    recomposer: Recomposer,
    block: suspend () -> Unit,
    frameClock: MonotonicFrameClock,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Any? = { block() }
