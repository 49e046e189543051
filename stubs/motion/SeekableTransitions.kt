// Stand-in for animation-core's SeekableTransitionState internals, which are private in the served
// Compose: SeekableTransitionState is the seekable state (f = totalDurationNanos, g = recalculateTotalDurationNanos,
// n_3 = currentAnimation, o() = moveAnimationToInitialState, r() = seekToFraction), SeekableTransitionState.Animation
// its running seek animation, SeekableStateObserver the shared observer of total durations, and FloatValue a value made
// from a Float or an Int.
package motion

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshots.SnapshotStateObserver

class SeekableTransitionState {
    /** totalDurationNanos */
    @JvmField var f: Long = 0L

    /** Recomputes [f] from the transition's animations. */
    @JvmField var g: (Any?) -> Any? = {}

    /** The running seek animation, or null. */
    @JvmField var n_3: Animation? = null

    /** Starts the animation again from the initial state. */
    fun o() {
        n_3 = null
    }

    /** Applies the current fraction to the transition's play time. */
    fun r() {}

    class Animation {
        /** progressNanos */
        @JvmField var a: Long = 0L

        /** animationSpec */
        @JvmField var b: Any? = null

        /** start: the fraction it started at. */
        @JvmField var e: AnimationVector1D = AnimationVector1D(0f)

        /** durationNanos */
        @JvmField var g: Long = 0L

        /** animationSpecDuration */
        @JvmField var h: Long = 0L
    }
}

/** The shared total-duration observer ([b], started on first use) and its change callback [a]. */
object SeekableStateObserver {
    @JvmField val a: (Any?) -> Unit = { (it as SeekableTransitionState).g(it) }

    @JvmField val b: Lazy<SnapshotStateObserver> = lazy { SnapshotStateObserver { it() }.apply { start() } }
}

/** AnimationVector.get(index) */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun AnimationVector1D.a(index: Int): Float = get(index)

class FloatValue(@JvmField val a: Float) {
    constructor(value: Int) : this(value.toFloat())
}
