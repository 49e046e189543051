/*
 * When run, builds MultiParagraphIntrinsics for an annotated string from its style, layout
 * direction, placeholders, density and font resolver. Building that object is the whole effect of
 * run; nothing is kept or returned.
 */
package app.compose.lambda

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Measures [text]'s intrinsics once, off the composing thread, so that the fonts and paragraph
 * caches it needs are warm when the text is laid out for real; the result is dropped.
 */
class ScopedSuspendTask(
    private val style: TextStyle,
    private val layoutDirection: LayoutDirection,
    private val placeholders: List<*>,
    private val text: AnnotatedString,
    private val density: Density,
    private val fontFamilyResolver: FontFamily.Resolver,
) : Runnable {
    /**
     * placeholders arrives as List<*>, so this cast is unchecked, and a wrong element type only
     * shows up when the intrinsics read it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // resolveDefaults fills in the style's unset fields for layoutDirection before measuring.
        MultiParagraphIntrinsics(
            text,
            resolveDefaults(style, layoutDirection),
            placeholders as List<AnnotatedString.Range<Placeholder>>,
            density,
            fontFamilyResolver,
        )
    }
}
