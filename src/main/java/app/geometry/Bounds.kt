/*
 * Gives Compose's geometry Rect the name Bounds.
 */
package app.geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
