/*
 * Gives ui-text's SpanStyle a name in this text package.
 */
package text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
