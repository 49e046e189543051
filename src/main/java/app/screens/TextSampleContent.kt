/*
 * Builds a screen from the `variant` given at construction, with both branches wrapping their
 * content in the same two nested columns. For variant 0 the inner column stacks a header and eight
 * centered text blocks separated by spacers. Each text block resolves one or more string
 * resources, wraps them in a single span style, and passes the resulting AnnotatedString to Text.
 * Font sizes step down through the stack (18, 16, 14, then 12 for five blocks, then 10). Any other
 * variant puts ResourceComposables.defaultContent in the centered column instead.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.strings.DialogStringResources
import app.resources.ResourceComposables
import app.widgets.HeaderViews
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Content chosen by variant. Variant 0 fills a centered column with a header and styled text
 * blocks. Any other value fills the same column with ResourceComposables.defaultContent.
 * backgroundColor is a [Color]'s packed value; it is drawn behind the column.
 *
 * Composed as a destination's content: `composable<Route> { TextSampleContent(color, 0)() }`.
 */
class TextSampleContent(
    @JvmField val backgroundColor: Long,
    @JvmField val variant: Int
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function. `variant` is
     * read on every composition, so the branch taken is fixed by the value passed to the
     * constructor.
     */
    @Composable
    operator fun invoke() {
        // Only the exact value 0 selects the text layout; negative numbers and every other value
        // go to the else branch.
        when (variant) {
            0 -> {
                remember { mutableStateOf(false) }

                // This is the empty Modifier companion, so each chain built from it starts fresh.
                // The spacers below therefore carry only their height, not the outer column's
                // background or padding.
                val modifier = Modifier
                // RectangleShape fills the full bounds with no rounded corners. Because background
                // comes before systemBarsPadding in the chain, the color also extends under the
                // system bars while the content is inset. toULong keeps the packed color's bits,
                // so a negative Long is reinterpreted rather than rejected.
                val shape = RectangleShape
                // The background, the window insets and the full size go on the outer node, so the
                // column below is its child and is drawn over the background.
                Column(
                    modifier.background(Color(backgroundColor.toULong()), shape).systemBarsPadding().fillMaxSize(),
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    // The column's children are the header, nine spacers and eight text blocks.
                    val fillModifier = Modifier.fillMaxSize()
                    // The inner column fills the inset area and centers its children both
                    // vertically and horizontally. Each Text also uses TextAlign.Center, so
                    // wrapped or multi-line strings are centered line by line.
                    Column(fillModifier, Arrangement.Center, Alignment.CenterHorizontally) {
                        // The header is the first child, so it sits above the first 15dp gap.
                        HeaderViews.header()

                        // The gaps between children follow the pattern 15, 5, 15, 5, 5, 2, 5, 2,
                        // 15 dp. The 15dp gaps separate the title group, the body group and the
                        // caption, while the 2dp gaps pair each Y12/Y14 and Y16/B5 block with the
                        // block before it.
                        Spacer(
                            modifier.height(15.dp)
                        )

                        // Each block gets its own builder, so styles never carry over from one
                        // Text to the next.
                        val titleBuilder = AnnotatedString.Builder()
                        // withStyle pops the style in a finally, so it is removed even when a string
                        // lookup or append throws.
                        titleBuilder.withStyle(
                            SpanStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            // The three resources are concatenated with no separator. For example,
                            // "ab", "cd" and "ef" become "abcdef". stringResource resolves the
                            // text for the current locale and recomposes when it changes. Each `as
                            // StringResource` cast throws ClassCastException if the value is some
                            // other type.
                            append(
                                stringResource(DialogStringResources.stringRefA24.value as StringResource)
                                        + stringResource(DialogStringResources.stringRefA7.value as StringResource)
                                        + stringResource(DialogStringResources.stringRefA19.value as StringResource)
                            )
                        }
                        // toAnnotatedString runs after the style is popped, so the whole appended
                        // text carries the 18sp bold style.
                        val x = titleBuilder.toAnnotatedString()
                        // The title is centered and shown at 18sp bold.
                        Text(x, textAlign = TextAlign.Center)

                        Spacer(
                            modifier.height(5.dp)
                        )

                        // The subtitle repeats the bold style at 16sp with a single resource.
                        val subtitleBuilder = AnnotatedString.Builder()
                        subtitleBuilder.withStyle(
                            SpanStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefB27.value as StringResource)
                            )
                        }
                        val x1 = subtitleBuilder.toAnnotatedString()
                        Text(
                            x1, textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(15.dp)
                        )

                        // No fontWeight is set here, so the body text keeps the weight from the
                        // Text's default style and only its size becomes 14sp.
                        val bodyBuilder = AnnotatedString.Builder()
                        bodyBuilder.withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.aboutText3.value as StringResource)
                            )
                        }
                        val result = bodyBuilder.toAnnotatedString()
                        Text(
                            result, textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(5.dp)
                        )

                        // The detail block is 12sp and, like the body, uses the inherited weight.
                        val detailBuilder = AnnotatedString.Builder()
                        detailBuilder.withStyle(
                            SpanStyle(
                                fontSize = 12.sp,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.aboutText4.value as StringResource)
                            )
                        }
                        val result2 = detailBuilder.toAnnotatedString()
                        Text(
                            result2,
                            textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(5.dp)
                        )

                        // From here through the footer, every block is 12sp bold.
                        val noteBuilder = AnnotatedString.Builder()
                        noteBuilder.withStyle(
                            SpanStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefY11.value as StringResource)
                            )
                        }
                        val result3 = noteBuilder.toAnnotatedString()
                        Text(
                            result3, textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(2.dp)
                        )

                        // The Y12 and Y14 strings are joined with a newline, so a single Text
                        // shows them on two separate centered lines.
                        val linesBuilder = AnnotatedString.Builder()
                        linesBuilder.withStyle(
                            SpanStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefY12.value as StringResource) + "\n" +
                                        stringResource(DialogStringResources.stringRefY14.value as StringResource)
                            )
                        }
                        val result4 = linesBuilder.toAnnotatedString()
                        Text(
                            result4, textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(5.dp)
                        )

                        // This block sits 5dp below the two-line block and holds a single
                        // resource, Y15.
                        val extraBuilder = AnnotatedString.Builder()
                        extraBuilder.withStyle(
                            SpanStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefY15.value as StringResource)
                            )
                        }
                        val result5 = extraBuilder.toAnnotatedString()
                        Text(
                            result5, textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(2.dp)
                        )

                        // Like the Y12/Y14 block, the footer joins two resources with "\n" into
                        // one two-line Text.
                        val footerBuilder = AnnotatedString.Builder()
                        footerBuilder.withStyle(
                            SpanStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefY16.value as StringResource) + "\n" +
                                        stringResource(DialogStringResources.stringRefB5.value as StringResource)
                            )
                        }
                        val result6 = footerBuilder.toAnnotatedString()
                        Text(
                            result6,
                            textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier.height(15.dp)
                        )

                        // The caption is the smallest text (10sp, inherited weight) and is the
                        // last child in the column.
                        val captionBuilder = AnnotatedString.Builder()
                        captionBuilder.withStyle(
                            SpanStyle(
                                fontSize = 10.sp,
                            )
                        ) {
                            append(
                                stringResource(DialogStringResources.stringRefB16.value as StringResource)
                            )
                        }
                        val result7 = captionBuilder.toAnnotatedString()
                        Text(
                            result7, textAlign = TextAlign.Center
                        )
                    }
                }
            }
            else -> {
                remember { mutableStateOf(false) }

                // The fallback branch builds the same outer column (background, inset, full size)
                // and the same centered inner column as variant 0.
                val modifier = Modifier
                val shape = RectangleShape
                Column(
                    modifier.background(Color(backgroundColor.toULong()), shape).systemBarsPadding().fillMaxSize(),
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    val fillModifier = Modifier.fillMaxSize()
                    Column(fillModifier, Arrangement.Center, Alignment.CenterHorizontally) {
                        // The fallback content is the only child of the centered column, so it
                        // gets no header or spacers.
                        ResourceComposables.defaultContent()
                    }
                }
            }
        }
    }
}
