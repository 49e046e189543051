/*
 * Runs a fling so that every frame's scroll delta passes through the nested scroll chain both
 * before and after the scrollable takes it. doFlingAnimation opens a single scroll session on the
 * state and wraps that session's scope in an ActionT whose scrollBy goes through dispatchScroll.
 * It then runs a SnapAnimation with that ActionT and a shared LongRef, and reads the leftover
 * velocity from the ref once the session ends. ScrollDelegate adapts the other way, turning a
 * fling behaviour's one-dimensional pixel scrolls into offsets for an ActionT.
 */
package app.scroll

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.Velocity

typealias Orientation = androidx.compose.foundation.gestures.Orientation

/**
 * The scope a scroll runs in, each delta dispatched to the nested scroll parents around it
 * (compose-foundation's NestedScrollScope, internal there).
 */
internal interface ActionT {
    fun scrollBy(offset: Offset, source: NestedScrollSource): Offset
}

/** x in the high and y in the low 32 bits, as compose packs it (its own field is private). */
val Velocity.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * The state of one scrollable that a fling needs (compose-foundation's ScrollingLogic, whose
 * members are private in 1.12): deltas along [orientation], reversed when [reverseDirection],
 * offered to the nested scroll parents before and after this [scrollableState] takes them.
 */
internal class ActionV(
    val scrollableState: ScrollableState,
    val flingBehavior: FlingBehavior,
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val nestedScrollDispatcher: NestedScrollDispatcher,
) {
    // Applied both on the way in and on the way out, so with reverseDirection a 10 px delta
    // reaches the state as -10, and consuming -10 reports 10 back.
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun Offset.toFloat(): Float = if (orientation == Orientation.Horizontal) x else y

    fun Float.toOffset(): Offset = if (orientation == Orientation.Horizontal) Offset(this, 0f) else Offset(0f, this)

    /** Flings with [available] inside one scroll of the state; returns the velocity left over. */
    suspend fun doFlingAnimation(available: Velocity): Velocity {
        // A Ref lets the animation, which runs inside the scroll lambda, write the leftover
        // velocity back; it starts as available, so if nothing is written the whole velocity comes
        // back.
        val result = Ref.LongRef()
        result.element = available.packedValue
        // One scroll call covers the whole fling, so the state's scroll mutex is held until the
        // animation ends.
        scrollableState.scroll {
            // Kept because inside the object below, this means the ActionT rather than the
            // ScrollScope.
            val outer = this
            val nested = object : ActionT {
                override fun scrollBy(offset: Offset, source: NestedScrollSource): Offset =
                    outer.dispatchScroll(offset, source)
            }
            with(SnapAnimation(this@ActionV, result, available.packedValue)) { nested.invoke() }
        }
        // Reverses packedValue: the upper 32 bits hold x's float bits and the lower 32, kept by
        // toInt(), hold y's; Velocity(0f, 1f) packs to 0x3F800000 and unpacks unchanged.
        return Velocity(Float.fromBits((result.element ushr 32).toInt()), Float.fromBits(result.element.toInt()))
    }

    /** Parents take their share first, the state scrolls by the rest, parents see what is left. */
    private fun ScrollScope.dispatchScroll(delta: Offset, source: NestedScrollSource): Offset {
        // E.g. for delta (0, 30), if parents pre-consume (0, 10), the state is offered 20 and
        // takes 15, then parents see (0, 15) consumed with (0, 5) left, and the sum of all three
        // parts is returned.
        val preConsumed = nestedScrollDispatcher.dispatchPreScroll(delta, source)
        val left = delta - preConsumed
        val consumed = reverseIfNeeded(scrollBy(reverseIfNeeded(left.toFloat()))).toOffset()
        val postConsumed = nestedScrollDispatcher.dispatchPostScroll(consumed, left - consumed, source)
        return preConsumed + consumed + postConsumed
    }
}

/** Runs the fling behaviour's fling with [scope] as its scroll scope. */
internal suspend fun FlingBehavior.performFling(scope: ScrollScope, initialVelocity: Float): Float =
    with(scope) { performFling(initialVelocity) }

/**
 * Kind 1: the scroll scope a fling scrolls through: each delta goes, reversed as [logic] says,
 * along its orientation through the nested [scope] as a side effect, and what was taken comes back.
 */
internal class ScrollDelegate(
    private val kind: Int,
    private val logic: ActionV,
    private val scope: ActionT,
) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = with(logic) {
        reverseIfNeeded(scope.scrollBy(reverseIfNeeded(pixels).toOffset(), NestedScrollSource.SideEffect).toFloat())
    }
}
