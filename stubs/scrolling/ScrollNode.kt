// Stands in for foundation's ContentInViewNode (its state is private): a node that scrolls content
// into view with an animation, signalling when the scroll ends.
package scrolling

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CompletableDeferred

/** The end of a scroll: [complete] when it ran to its end, [finish] in every case (with the cancellation cause). */
class ScrollSignal {
    @JvmField
    val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }

    fun finish(cause: Throwable?) {
        if (cause != null) done.completeExceptionally(cause) else done.complete(Unit)
    }
}

/** The node: [scrollable] is what it scrolls; [isScrolling] and [pending] track the scroll it runs. */
class ScrollNode(@JvmField val scrollable: ScrollableState) {
    @JvmField
    val signal = ScrollSignal()

    @JvmField
    var isScrolling: Boolean = false

    @JvmField
    var pending: Boolean = false
}

/** How a scroll into view animates. */
class ScrollRequest(@JvmField val spec: AnimationSpec<Float>)

/** How far the content must scroll to be in view, read when the scroll starts. */
class ScrollTarget(@JvmField val distance: () -> Float)
