/*
 * g_2 names ui-text's FontFamily.Resolver in this package.
 */
package u2

typealias g_2 = androidx.compose.ui.text.font.FontFamily.Resolver
