/*
 * Gives Compose's draw styles local names and turns a stroke's join and cap into the integer codes
 * 0 to 2, taken as each value's position in a fixed list; a value outside that list would give -1.
 */
package drawstyle

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

typealias PaintStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

/** The join as the code Android's paint takes: 0 miter, 1 round, 2 bevel. */
val Stroke.joinCode: Int
    get() = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).indexOf(join)

/** The cap as the code Android's paint takes: 0 butt, 1 round, 2 square. */
val Stroke.capCode: Int
    get() = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).indexOf(cap)
