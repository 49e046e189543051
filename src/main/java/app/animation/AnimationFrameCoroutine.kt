package app.animation

import kotlinx.coroutines.CoroutineScope
import playback.PlaybackActions
import progress.PlaybackProgress
import state.MutableValue

/**
 * Coroutine body that starts playback of [animation]: snaps to the start
 * progress when not yet playing, marks playback as started and then animates.
 */
class AnimationFrameCoroutine(
    val context: RuntimeContext,
    val animation: AnimationComposition,
    val iterations: Int,
    val speed: Float,
    val playing: MutableValue<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Snap only when not already playing, so a resumed playback keeps the progress it had
        // reached.
        if (!playing.value) {
            val waitMs = PlaybackProgress.resolveProgress(
                context.compositionState.value as AnimationComposition, context.startValue(), context.endValue()
            )
            PlaybackActions.snap(context, null, waitMs)
        }
        playing.value = true
        // Read after any snap, so the animation continues from the snapped progress.
        val t = context.currentProgress()
        PlaybackActions.animate(context, animation, iterations, speed, null, t)
    }
}
