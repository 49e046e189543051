/*
 * Gives Compose's BringIntoViewRequester a local name for scrolling items into view.
 */
package app.relocation

typealias ViewRequester = androidx.compose.foundation.relocation.BringIntoViewRequester
