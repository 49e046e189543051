/*
 * Resets or scales a matrix in place through its raw values array. Compose's Matrix is a value
 * class over that array, so changes made through the wrapper land in the caller's array.
 */
package graphics

import androidx.compose.ui.graphics.Matrix

/** Matrix operations on a matrix's values: `a` = reset to identity, `e` = scale by (sx, sy). */
object MatrixOps {
    fun a(values: FloatArray) = Matrix(values).reset()

    fun e(values: FloatArray, sx: Float, sy: Float) = Matrix(values).scale(sx, sy)
}
