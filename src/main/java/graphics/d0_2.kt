/*
 * Gives the values array of a new identity Compose matrix.
 */
package graphics

import androidx.compose.ui.graphics.Matrix

/** ui-graphics Matrix: `a()` = a new identity matrix's values. */
object d0_2 {
    fun a(): FloatArray = Matrix().values
}
