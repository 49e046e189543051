/*
 * Configures a PlaybackController for a new run and then plays it through ScrollLoop. All settings
 * are copied to the controller before any early return, so a null composition or infinite speed
 * still leaves the new values in place. isPlaying is true only while the loop runs.
 */
package app.animation

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class ScrollSession(
    private val controller: PlaybackController,
    private val iteration: Int,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val clipSpec: ClipSpec?,
    private val composition: AnimationComposition?,
    private val initialProgress: Float,
    private val useCompositionFrameRate: Boolean,
    private val continueFromPreviousAnimate: Boolean,
    private val cancellationBehavior: CancellationBehavior,
) {
    suspend operator fun invoke() {
        controller.iteration = iteration
        controller.iterations = iterations
        controller.reverseOnRepeat = reverseOnRepeat
        controller.speed = speed
        controller.clipSpec = clipSpec
        controller.composition = composition
        controller.updateProgress(initialProgress)
        controller.useCompositionFrameRate = useCompositionFrameRate
        // Resetting to Long.MIN_VALUE discards the previous run's frame time, so timing starts
        // afresh.
        if (!continueFromPreviousAnimate) {
            controller.lastFrameNanos = Long.MIN_VALUE
        }
        if (composition == null) {
            controller.isPlaying = false
            return
        }
        // An infinite speed jumps straight to the end without running any frames.
        if (speed.isInfinite()) {
            controller.updateProgress(controller.endProgress)
            controller.isPlaying = false
            // Setting iteration to the full count makes the run read as complete.
            controller.iteration = iterations
            return
        }
        controller.isPlaying = true
        try {
            // Under NonCancellable, cancelling the caller does not stop the frames; ScrollLoop
            // instead sees parentJob inactive and finishes only the current iteration.
            val context = when (cancellationBehavior) {
                CancellationBehavior.Immediately -> EmptyCoroutineContext
                CancellationBehavior.OnIterationFinish -> NonCancellable
            }
            // The job is captured outside withContext, because inside a NonCancellable context the
            // job would not reflect the caller's cancellation.
            val parentJob = coroutineContext.job
            withContext(context) {
                ScrollLoop(cancellationBehavior, parentJob, iterations, iteration, controller)()
            }
            // After a NonCancellable loop ends, this rethrows the caller's cancellation, so a
            // cancelled caller does not return normally.
            coroutineContext.ensureActive()
        } finally {
            // The finally block resets isPlaying on normal end, exception or cancellation.
            controller.isPlaying = false
        }
    }
}
