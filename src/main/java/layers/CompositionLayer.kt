/*
 * Draws the composition's solid layers as coloured rectangles. L keeps only SolidLayer entries and
 * walks them bottom to top, skipping hidden ones and those outside their frame range. For each
 * layer it builds a matrix by applying the transforms of its parent chain from the root down, and
 * it multiplies their opacities. The companion holds a keyframe interpolator and the hex colour
 * parser used for the fill.
 */
package layers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.animation.AnimationComposition
import app.fentevia.serializers.Transform
import app.fentevia.values.AnimatedProperty
import app.animation.valueAt
import app.layer.serial.SolidLayer
import model.AnimationState

/**
 * The composition's root layer: draws the composition's solid layers, bottom one first, each
 * only between its in and out points, as its [Transform] (under its parent's) places it. Other
 * layer kinds draw nothing.
 */
class CompositionLayer(private val composition: AnimationComposition) {
    private var state: AnimationState? = null

    /** Sets the state the layer is drawn with. */
    fun u0(state: AnimationState) {
        this.state = state
    }

    /** Draws the layers at `state.e` (the frame) through [matrix], at [alpha] (0..1). */
    fun L(scope: DrawScope, matrix: FloatArray, alpha: Float, state: AnimationState) {
        val frame = state.e
        val animation = composition.animation
        // Parent lookups below search only this filtered list, so a solid whose parent is another
        // kind of layer is drawn as if it had no parent.
        val solids = animation.layers.filterIsInstance<SolidLayer>()
        // Lottie lists the top layer first, so the list is drawn from its end.
        for (layer in solids.asReversed()) {
            if (layer.isHidden) continue
            // The in point is inclusive and the out point exclusive; a null point falls back to
            // the composition's start or end frame. With inPoint 10 and outPoint 20, the layer
            // draws from frame 10 up to but not including frame 20.
            if (frame < (layer.inPoint ?: animation.startFrame) || frame >= (layer.outPoint ?: animation.endFrame)) continue
            // The caller's array is copied so one layer's transforms never carry over into the
            // next layer.
            val layerMatrix = Matrix(matrix.copyOf())
            var opacity = 1f
            // Parents first: the chain from the root down to this layer.
            val chain = generateSequence(layer) { child -> solids.firstOrNull { it.index != null && it.index == child.parent } }
                .take(solids.size).toList().asReversed()
            for (item in chain) {
                // Opacities multiply down the chain: a parent at 50 and a child at 50 draw at
                // 0.25.
                opacity *= apply(layerMatrix, item.transform, state)
            }
            val color = parseColor(layer.color)
            scope.withTransform({ transform(layerMatrix) }) {
                // The rectangle spans the layer's width and height from its local origin, and the
                // alpha argument further scales the chain's opacity.
                drawRect(color, Offset.Zero, Size(layer.width, layer.height), alpha * opacity)
            }
        }
    }

    /**
     * Applies [transform] at [state]'s frame to [matrix] (properties with an expression give what
     * it makes of their value); returns its opacity (0..1).
     */
    private fun apply(matrix: Matrix, transform: Transform, state: AnimationState): Float {
        val position = transform.position?.let { it.valueAt(state) }
        val anchor = transform.anchorPoint?.let { it.valueAt(state) }
        val scale = transform.scale?.let { it.valueAt(state) }
        val rotation = transform.rotation?.let { it.valueAt(state) } ?: 0f
        // The order is translate, rotate, scale, then translate by minus the anchor. This places
        // the anchor point on the position, with rotation and scale pivoting around it. Missing
        // components default to 0, and missing scale components to 100.
        if (position != null) matrix.translate(position.getOrElse(0) { 0f }, position.getOrElse(1) { 0f })
        if (rotation != 0f) matrix.rotateZ(rotation)
        // Scale is in percent, so [200, 50] doubles the width and halves the height.
        if (scale != null) matrix.scale(scale.getOrElse(0) { 100f } / 100f, scale.getOrElse(1) { 100f } / 100f)
        if (anchor != null) matrix.translate(-anchor.getOrElse(0) { 0f }, -anchor.getOrElse(1) { 0f })
        // Opacity is a percentage too: 75 gives 0.75, a missing value gives 1, and results outside
        // 0..1 are clamped.
        return ((transform.opacity?.let { it.valueAt(state) } ?: 100f) / 100f).coerceIn(0f, 1f)
    }

    companion object {
        /**
         * A property's value at [frame]: its static value, or between keyframes a straight-line
         * step from one to the next (held keyframes keep their start; easing is not applied).
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> valueAt(property: AnimatedProperty<T>, frame: Float): T? {
            val keyframes = property.keyframes
            if (keyframes.isEmpty()) return property.value
            // The last keyframe at or before frame is the current one; before the first keyframe,
            // the first one's start is returned.
            val index = keyframes.indexOfLast { it.time <= frame }
            if (index < 0) return keyframes.first().start
            val current = keyframes[index]
            // At or after the last keyframe, its start holds, or its end when start is null.
            val next = keyframes.getOrNull(index + 1) ?: return current.start ?: current.end
            val from = current.start ?: return null
            // The keyframe's end is the target; without one, the next keyframe's start is used.
            val to = current.end ?: next.start ?: return from
            if (current.hold || next.time <= current.time) return from
            // Worked example: keyframes at time 0 (start 0, end 100) and at time 10, at frame 5,
            // give t 0.5 and the value 50. Lists step element by element, and an element missing
            // from the target keeps its start value.
            val t = (frame - current.time) / (next.time - current.time)
            return when (from) {
                is Float -> (from + ((to as Float) - from) * t) as T
                is List<*> -> (from as List<Float>).mapIndexed { i, v -> v + ((to as List<Float>).getOrElse(i) { v } - v) * t } as T
                else -> from
            }
        }

        /** "#rrggbb" (or "#aarrggbb") to a colour; anything else is black. */
        fun parseColor(text: String): Color {
            val hex = text.removePrefix("#")
            val value = hex.toLongOrNull(16) ?: return Color.Black
            // Up to six digits get full alpha, so #ff0000 becomes 0xFFFF0000, opaque red. Eight
            // digits carry their own alpha, so #80ff0000 is red at about half opacity.
            return if (hex.length <= 6) Color(0xFF000000 or value) else Color(value)
        }
    }
}
