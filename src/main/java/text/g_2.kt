// AnnotatedString's annotations are internal to ui-text.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange

/** ui-text's AnnotatedString. */
typealias g_2 = AnnotatedString

/** annotations (all ranges, of every kind); its text, `b`, is in n0 (stubs/n0/l0_2.kt) */
val AnnotatedString.a: List<AnnotatedString.Range<out AnnotatedString.Annotation>>? get() = this.annotations

/** tag (`AnnotatedStringRange`'s item, start and end are in TextRanges.kt) */
val AnnotatedString.Range<*>.d: String get() = tag

/** url */
val LinkAnnotation.Url.a: String get() = url

/** styles */
val LinkAnnotation.Url.b: TextLinkStyles? get() = styles

/** tag */
val LinkAnnotation.Clickable.a: String get() = tag

/** styles */
val LinkAnnotation.Clickable.b: TextLinkStyles? get() = styles

/** value */
val StringAnnotation.a: String get() = value

/** TextRange's packed value: start in the high 32 bits, end in the low. */
val TextRange.a: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
