/*
 * Hands out Compose paints with anti-aliasing on; each create call builds a new Paint.
 */
package app.fentevia.paint

/** The Compose paint that a gradient fill draws with. */
typealias Paint = androidx.compose.ui.graphics.Paint

/** Makes the paints the shapes draw with: anti-aliased. */
object PaintFactory {
    fun create(): Paint = androidx.compose.ui.graphics.Paint().apply { isAntiAlias = true }
}
