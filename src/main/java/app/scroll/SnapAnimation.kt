// Velocity(Long), the packed constructor, is internal to compose-ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scroll

import kotlin.jvm.internal.Ref
import motion.Velocity

internal class SnapAnimation(
    private val owner: ActionV,
    private val initialRef: Ref.LongRef,
    private val initialOffset: Long,
) {
    /**
     * Flings using only the component of the packed initial velocity on the owner's orientation
     * axis, then writes the returned value back into the shared ref on that axis while keeping the
     * other component from the value read at start.
     */
    suspend fun ActionT.invoke() {
        owner.apply {
            val scope = ScrollDelegate(1, this, this@invoke)
            // The stored value is read before the fling and updated afterwards
            val start = initialRef.element
            // reverseIfNeeded is applied both to the velocity passed in and to the value returned
            // from the fling.
            val toInt = flingBehavior.performFling(
                scope,
                reverseIfNeeded(
                    if (orientation == Orientation.Horizontal) Velocity(initialOffset).x else Velocity(initialOffset).y
                )
            )
            val delta = reverseIfNeeded(toInt.toFloat())

            initialRef.element =
                if (orientation == Orientation.Horizontal) {
                    Velocity(start).copy(x = delta).packedValue
                } else {
                    Velocity(start).copy(y = delta).packedValue
                }
        }
    }
}
