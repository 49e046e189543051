/*
 * Drives a PlaybackController one frame at a time until onFrame returns false, working out the
 * iteration limit again before every frame.
 */
package app.animation

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Job

class ScrollLoop(
    private val cancellationBehavior: CancellationBehavior,
    private val parentJob: Job,
    private val iterations: Int,
    private val iteration: Int,
    private val controller: PlaybackController,
) {
    suspend operator fun invoke() {
        do {
            // Once the caller is no longer active, only the current iteration is finished.
            val actualIterations = when (cancellationBehavior) {
                // For example, with iterations 3 and iteration 1, a cancelled parent drops the
                // limit to 1, so onFrame stops once the current pass ends.
                CancellationBehavior.OnIterationFinish -> if (parentJob.isActive) iterations else iteration
                else -> iterations
            }
            // Int.MAX_VALUE marks endless repetition and uses the infinite-animation frame clock.
            val more = if (actualIterations == Int.MAX_VALUE) {
                withInfiniteAnimationFrameNanos { controller.onFrame(it, actualIterations) }
            } else {
                withFrameNanos { controller.onFrame(it, actualIterations) }
            }
        } while (more)
    }
}
