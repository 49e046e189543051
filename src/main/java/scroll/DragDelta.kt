/*
 * Lets wheel scroll steps be summed into one: (3,0) at 100 ms plus (0,2) at 90 ms gives (3,2) at
 * 100 ms.
 */
package scroll

import androidx.compose.ui.geometry.Offset

/**
 * One mouse-wheel scroll step (foundation's MouseWheelScrollDelta, which is private): the scroll
 * [offset] and the time it came at. A sum keeps the later time.
 */
class DragDelta(val offset: Offset, val timeMillis: Long) {
    operator fun plus(other: DragDelta): DragDelta =
        DragDelta(offset + other.offset, maxOf(timeMillis, other.timeMillis))
}
