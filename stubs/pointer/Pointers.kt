// Stand-ins for Compose UI's PointerInputEventData, PointerInputChangeEventProducer's
// PointerInputData and PointerInputChange as the callers build them (internal, or with
// other constructors on the desktop). Positions are Offsets packed into Longs.
package pointer

import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerType

/** One pointer as an input event reports it. */
class PointerSample(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val screenPosition: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    val type: PointerType,
    @JvmField val history: List<HistoricalChange>,
    @JvmField val scrollDelta: Long,
    @JvmField val sourcePosition: Long
)

/** What is kept of a pressed pointer for the next batch. */
class PointerHistory(@JvmField val uptime: Long, @JvmField val screenPosition: Long, @JvmField val down: Boolean)

/** A pointer's change since the previous batch. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptime: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    val type: PointerType,
    @JvmField val history: List<HistoricalChange>,
    @JvmField val scrollDelta: Long,
    @JvmField val sourcePosition: Long
)
