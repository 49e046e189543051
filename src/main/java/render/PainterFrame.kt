/*
 * Gives a painter's current frame by interpolating between the animation's start and end frames
 * with its progress state.
 */
package render

import app.animation.CompositionPainter

/**
 * The painter's frame (id 3): the composition's start frame plus its progress (0..1) of the way
 * to the end frame; progress 0.5 over frames 0 to 60 gives frame 30.
 */
class PainterFrame(private val painter: CompositionPainter, private val id: Int) : () -> Float {
    override fun invoke(): Float {
        val animation = painter.composition.animation
        // The state must hold a Number, or the cast throws ClassCastException.
        val progress = (painter.progressState.value as Number).toFloat()
        return animation.startFrame + (animation.endFrame - animation.startFrame) * progress
    }
}
