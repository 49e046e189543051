// ChannelFlowTransformLatest, NopCollector, NULL and DONE are internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sharing

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

/**
 * transformLatest: [flow] with each element passed to [transform], the running transform cancelled
 * when the next element arrives; [capacity] and [overflow] are its buffer's.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun LatestTransformFlow(
    transform: Any?,
    flow: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow,
): Flow<Any?> = ChannelFlowTransformLatest(
    transform as suspend FlowCollector<Any?>.(Any?) -> Unit,
    flow,
    context,
    capacity,
    overflow,
)

/** The collector that drops every value. */
object NoOpCollector {
    // One shared instance whose emit does nothing, so collecting a flow into it runs the flow only
    // for its side effects.
    @JvmField
    val INSTANCE: FlowCollector<Any?> = kotlinx.coroutines.flow.internal.NopCollector
}

/** The markers of the flow operators: NULL_VALUE stands for a null element, DONE for the end. */
object Sentinels {
    /**
     * Compared by identity, so it never equals a real element; code using it must turn it back
     * into null before a value reaches a collector.
     */
    @JvmField
    val NULL_VALUE: Any = kotlinx.coroutines.flow.internal.NULL

    /**
     * Also compared by identity; meeting it means the source has finished and no further elements
     * follow.
     */
    @JvmField
    val DONE: Any = kotlinx.coroutines.flow.internal.DONE
}
