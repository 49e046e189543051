/*
 * Lets editing code use Compose's text EditProcessor under this package.
 */
package app.editing

typealias EditProcessor = androidx.compose.ui.text.input.EditProcessor
