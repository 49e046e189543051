/*
 * Holds the playback state of one composition in Compose state objects and moves it forward by
 * frame time. A driver sets composition and the playback fields, then calls onFrame with each
 * frame's timestamp until it returns false. onFrame turns the elapsed nanoseconds into a progress
 * step, wraps across iterations within the clip range, and writes the result through
 * updateProgress, which can snap it to whole frames. The mutex lets only one animation drive the
 * controller at a time.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlin.math.roundToInt

/** The part of a composition played: progress [min] to [max] (0..1). */
class ClipSpec(val min: Float = 0f, val max: Float = 1f)

/** When a cancelled animation stops: at once, or once the current iteration is done. */
enum class CancellationBehavior { Immediately, OnIterationFinish }

/** The animatable under the name the playback start uses. */
typealias RuntimeContext = PlaybackController

/**
 * The composition's animatable: its [progress] (0..1 of the composition's frames) moves with the
 * frames by [onFrame], at [speed], for [iterations] runs (Int.MAX_VALUE: forever), going back on
 * every other run with [reverseOnRepeat]; [clipSpec] limits the range played.
 */
class PlaybackController {
    /** One animation at a time: a new one waits for the running one to end. */
    val mutex = Mutex()

    val compositionState: MutableState<AnimationComposition?> = mutableStateOf(null)
    var composition: AnimationComposition?
        get() = compositionState.value
        set(value) {
            compositionState.value = value
        }

    private val progressState = mutableFloatStateOf(0f)
    val progress: Float get() = progressState.floatValue
    /**
     * This is the unrounded progress that onFrame steps from; progressState may hold a
     * frame-snapped copy, and stepping from that copy would drop the sub-frame remainder on every
     * frame.
     */
    private var progressRaw = 0f

    var iteration by mutableIntStateOf(1)
    var iterations by mutableIntStateOf(1)
    var reverseOnRepeat by mutableStateOf(false)
    var speed by mutableFloatStateOf(1f)
    var clipSpec by mutableStateOf<ClipSpec?>(null)
    var useCompositionFrameRate by mutableStateOf(false)
    var isPlaying by mutableStateOf(false)
    /**
     * Long.MIN_VALUE means no frame has been seen yet, so the first onFrame after it moves by zero
     * time.
     */
    var lastFrameNanos = Long.MIN_VALUE

    /** The speed of this run: negative on the reversed runs of [reverseOnRepeat]. */
    private val frameSpeed: Float
        get() = if (reverseOnRepeat && iteration % 2 == 0) -speed else speed

    /** Where a run ends: the clip's end, or its start when playing backwards. */
    val endProgress: Float
        get() = if (speed < 0) startValue() else endValue()

    fun startValue(): Float = clipSpec?.min ?: 0f

    fun endValue(): Float = clipSpec?.max ?: 1f

    fun currentProgress(): Float = progress

    /** Sets the progress; with [useCompositionFrameRate] it is rounded to a whole frame. */
    fun updateProgress(value: Float) {
        progressRaw = value
        val composition = composition
        progressState.floatValue = if (useCompositionFrameRate && composition != null) {
            val frames = composition.animation.endFrame - composition.animation.startFrame
            // For example, with 60 frames a value of 0.5071 gives round(30.43) = 30, and 30 / 60 =
            // 0.5 is shown; a frame span of zero or less keeps the value as it is.
            if (frames > 0f) (value * frames).roundToInt() / frames else value
        } else {
            value
        }
    }

    /**
     * Moves the progress by the time since the last frame ([frameNanos]); past the end of a run it
     * starts the next one, and after the last of [iterations] it stops at [endProgress]. Returns
     * whether more frames are wanted.
     */
    fun onFrame(frameNanos: Long, iterations: Int): Boolean {
        val composition = composition ?: return true
        val dNanos = if (lastFrameNanos == Long.MIN_VALUE) 0L else frameNanos - lastFrameNanos
        lastFrameNanos = frameNanos
        val minProgress = startValue()
        val maxProgress = endValue()
        val durationNanos = composition.durationNanos.inWholeNanoseconds.toFloat()
        // The step is the elapsed time over the whole duration, signed by this run's speed:
        // 16,666,667 ns of a 2 s composition at speed 1 gives about 0.0083. A zero duration steps
        // by a full unit.
        val dProgress = if (durationNanos > 0f) dNanos / durationNanos * frameSpeed else 1f
        // pastEnd is how far the step would go beyond the end this run is heading for; it stays
        // negative while the run is still inside the clip.
        val pastEnd = if (frameSpeed < 0) minProgress - (progressRaw + dProgress) else progressRaw + dProgress - maxProgress
        if (pastEnd < 0f) {
            // coerceIn pulls a progress left outside a newly set clip back into it before the step
            // is added.
            updateProgress(progressRaw.coerceIn(minProgress, maxProgress) + dProgress)
        } else {
            val span = maxProgress - minProgress
            // This counts the whole runs the overshoot uses up. With clip 0..1, progress 0.95 and
            // step 0.1, pastEnd is 0.05, so one more iteration starts and the new progress is 0 +
            // 0.05.
            val dIterations = if (span > 0f) (pastEnd / span).toInt() + 1 else 1
            // After the last iteration the progress stays at endProgress, which follows the sign
            // of speed rather than that of the reversed run, and the false tells the caller to
            // stop asking for frames.
            if (iteration + dIterations > iterations) {
                updateProgress(endProgress)
                iteration = iterations
                return false
            }
            iteration += dIterations
            val rest = pastEnd - (dIterations - 1) * span
            updateProgress(if (frameSpeed < 0) maxProgress - rest else minProgress + rest)
        }
        return true
    }
}

/** A composition that failed to load, with why. */
class LoadException(message: String, cause: Throwable?) : IllegalStateException(message, cause)
