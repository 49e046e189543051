/*
 * Moves a PlaybackController to a fixed progress or runs a playing session, both while holding the
 * controller's mutex so the two never overlap.
 */
package playback

import app.animation.AnimationComposition
import app.animation.CancellationBehavior
import app.animation.ClipSpec
import app.animation.PlaybackController
import app.animation.ScrollSession
import kotlinx.coroutines.sync.withLock

/** What the animatable is told to do: jump to a progress, or play. */
object PlaybackActions {
    /** Stops any playing and shows [progress] (of [composition], when given). */
    suspend fun snap(controller: PlaybackController, composition: AnimationComposition?, progress: Float) {
        controller.mutex.withLock {
            // A null composition keeps the current one; only progress and the playback counters
            // change.
            if (composition != null) controller.composition = composition
            controller.updateProgress(progress)
            controller.iteration = 1
            controller.lastFrameNanos = Long.MIN_VALUE
        }
    }

    /** Plays [composition] from [initialProgress], [iterations] times at [speed], within [clipSpec]. */
    suspend fun animate(
        controller: PlaybackController,
        composition: AnimationComposition?,
        iterations: Int,
        speed: Float,
        clipSpec: ClipSpec?,
        initialProgress: Float,
    ) {
        // The session is built and invoked inside the lock, so the mutex stays held until that
        // call returns and a concurrent snap waits for it.
        controller.mutex.withLock {
            // Passes the controller's current iteration, so counting continues from where it
            // stands rather than restarting at 1.
            ScrollSession(
                controller, controller.iteration, iterations, false, speed, clipSpec, composition,
                initialProgress, false, false, CancellationBehavior.Immediately,
            )()
        }
    }
}
