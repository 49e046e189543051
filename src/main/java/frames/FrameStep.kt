package frames

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.MotionDurationScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The frame step of an infinite transition's run loop: records in [scale] the duration scale of
 * [scope]'s context for the loop's zero-scale pause. The frame time is [toolingOverride]'s when it
 * holds one (as InfiniteTransition lets tooling drive it). The transition's own onFrame is private to
 * animation-core, so [transition] is not advanced here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun FrameStep(
    toolingOverride: MutableState<Any?>,
    transition: InfiniteTransition,
    scale: Ref.FloatRef,
    scope: CoroutineScope,
    kind: Int,
): (Long) -> Any? = { frameTimeNanos ->
    scale.element = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    (toolingOverride.value as State<Long>?)?.value ?: frameTimeNanos
}
