/*
 * Adapts a ComponentHolder to Compose's DrawTransform. Every transform and clip goes straight to
 * the canvas from getConfig. The drawing size lives in the Long behind getDuration and
 * setDuration, with the width's float bits in the high half and the height's in the low half.
 * Rotate and scale wrap their canvas call in a translate to the pivot and back, so they act around
 * that point.
 */
package actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawTransform
import app.compose.lambda.ComponentHolder

/**
 * The transform of a draw context (compose-ui's asDrawTransform): each call goes to the canvas that
 * [holder] (kind 13) holds, and inset also shrinks the held size.
 */
class ScopedAction(private val holder: ComponentHolder, @JvmField val kind: Int) : DrawTransform {
    override val size: Size
        get() {
            val packed = holder.getDuration()
            return Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        }

    override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        holder.getConfig().translate(left, top)
        // For a 100 x 50 size with insets 10, 5, 20, 5, the width becomes 100 - 30 = 70 and the
        // height 50 - 10 = 40.
        val width = size.width - (left + right)
        val height = size.height - (top + bottom)
        // The translate has already been applied when this check runs, so a failing inset throws
        // with the canvas moved and the stored size unchanged.
        require(width >= 0f && height >= 0f) { "Width and height must be greater than or equal to zero" }
        // The mask stops a sign-extended height, such as the bits of -0f, from overwriting the
        // width bits.
        holder.setDuration((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        holder.getConfig().clipRect(left, top, right, bottom, clipOp)
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        holder.getConfig().clipPath(path, clipOp)
    }

    override fun translate(left: Float, top: Float) {
        holder.getConfig().translate(left, top)
    }

    override fun rotate(degrees: Float, pivot: Offset) {
        val canvas = holder.getConfig()
        canvas.translate(pivot.x, pivot.y)
        canvas.rotate(degrees)
        canvas.translate(-pivot.x, -pivot.y)
    }

    override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val canvas = holder.getConfig()
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivot.x, -pivot.y)
    }

    override fun transform(matrix: Matrix) {
        holder.getConfig().concat(matrix)
    }
}
