package b3

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import units.a

/** ui-text's BaselineShift. */
typealias a_2 = BaselineShift

/** multiplier */
val BaselineShift.a: Float get() = multiplier

/** ui-text's TextDecoration. */
typealias l_2 = TextDecoration

/** mask */
val TextDecoration.a: Int get() = mask

/** ui-text's TextGeometricTransform. */
typealias p_2 = TextGeometricTransform

/** scaleX */
val TextGeometricTransform.a: Float get() = scaleX

/** skewX */
val TextGeometricTransform.b: Float get() = skewX

/** ui-text's TextIndent. */
typealias q_2 = TextIndent

/** firstLine, packed */
val TextIndent.a: Long get() = firstLine.a

/** restLine, packed */
val TextIndent.b: Long get() = restLine.a

/** ui-text's LineHeightStyle. */
typealias i_2 = LineHeightStyle

/** alignment */
val LineHeightStyle.a: LineHeightStyle.Alignment get() = alignment

/** trim */
val LineHeightStyle.b: LineHeightStyle.Trim get() = trim

/** The boxed alignment. */
fun f_2(alignment: LineHeightStyle.Alignment): LineHeightStyle.Alignment = alignment

/** The boxed trim. */
fun h_2(trim: LineHeightStyle.Trim): LineHeightStyle.Trim = trim

/** The mode: the callers pass none, so the default one, Fixed. */
fun g_2(): LineHeightStyle.Mode = LineHeightStyle.Mode.Fixed
