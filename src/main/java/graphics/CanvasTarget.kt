/*
 * Gives Compose UI's graphics Canvas a name in this package.
 */
package graphics

typealias CanvasTarget = androidx.compose.ui.graphics.Canvas
