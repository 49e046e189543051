/*
 * Renames ui-text's layout result, annotation range and link types and adds one-letter accessors,
 * so callers read a range's item, start and end and a link's four styles by letter.
 */
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles

/** ui-text's TextLayoutResult. */
typealias m0_2 = TextLayoutResult

/** ui-text's AnnotatedString.Range: `a` = item, `b` = start, `c` = end. */
typealias AnnotatedStringRange = AnnotatedString.Range<Any?>

/**
 * Generic over T, so the item keeps the range's own type instead of Any?.
 */
val <T> AnnotatedString.Range<T>.a: T get() = item
val <T> AnnotatedString.Range<T>.b: Int get() = start
val <T> AnnotatedString.Range<T>.c: Int get() = end

/** ui-text's LinkAnnotation; `a()` = its styles. */
typealias LinkAnnotation = androidx.compose.ui.text.LinkAnnotation

/**
 * Nullable: a link annotation may carry no styles.
 */
fun androidx.compose.ui.text.LinkAnnotation.a(): TextLinkStyles? = styles

/** TextLinkStyles: `a` = style, `b` = focusedStyle, `c` = hoveredStyle, `d` = pressedStyle. */
val TextLinkStyles.a get() = style
val TextLinkStyles.b get() = focusedStyle
val TextLinkStyles.c get() = hoveredStyle
val TextLinkStyles.d get() = pressedStyle
