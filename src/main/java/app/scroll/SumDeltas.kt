/*
 * Works out how much fling velocity was consumed across nested scrolling: parents take some before
 * the fling, the owner's fling animation runs on the rest, and parents get what is left
 * afterwards.
 */
package app.scroll

import motion.Velocity

internal class SumDeltas(private val owner: ActionV) {
    suspend operator fun invoke(offset: Velocity): Velocity {
        val scrolling = owner
        val firstOffset = offset
        val preFlingAdditionalOffset = scrolling.nestedScrollDispatcher.dispatchPreFling(firstOffset)
        val toPreFlingAdditionalOffset = firstOffset - preFlingAdditionalOffset
        val secondOffset = scrolling.doFlingAnimation(toPreFlingAdditionalOffset)
        val postFlingAdditionalOffset = scrolling.nestedScrollDispatcher.dispatchPostFling(
            toPreFlingAdditionalOffset - secondOffset,
            secondOffset
        )
        // Input 100, pre-fling 20, fling leaves 30, post-fling 10 gives 100 - (30 - 10) = 80.
        return firstOffset - (secondOffset - postFlingAdditionalOffset)
    }
}
