package app.drawing

import android.graphics.PathEffect

/** ui-graphics' DrawStyle: fill or stroke. */
sealed class DrawMode

/** Fill */
object FillMode : DrawMode()

/** Stroke, with the cap and join as Compose's ints (StrokeCap 0 Butt; StrokeJoin 0 Miter). */
data class StrokeMode(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: PathEffect? = null
) : DrawMode()
