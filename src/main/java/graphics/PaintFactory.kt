// BlendMode's constructor is internal to ui-graphics.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

/** ui-graphics' Paint factory. */
object PaintFactory {
    /**
     * Returns a new paint with default settings on each call.
     */
    fun Paint(): Paint = androidx.compose.ui.graphics.Paint()
}

/** isAntiAlias = true */
fun Paint.e() {
    // Smooths the edges of shapes drawn with this paint.
    isAntiAlias = true
}

/** blendMode, by BlendMode's int value (0 Clear, 6 DstIn, 8 DstOut). */
fun Paint.f(blendMode: Int) {
    // BlendMode is a value class, so the int is kept exactly as given.
    this.blendMode = BlendMode(blendMode)
}

/** color */
fun Paint.g(color: Color) {
    this.color = color
}

/**
 * Shares its name with the packed-value factory below: the alias names the type, and the function
 * builds one.
 */
typealias s_2 = Color

/** Color.Black */
val Color.Companion.e: Color get() = Color.Black

/** The Color of a packed [value]. */
fun s_2(value: Long): Color = Color(value.toULong())
