/*
 * Short aliases for Compose's text locale list and single locale types.
 */
package locale

typealias LocaleSet = androidx.compose.ui.text.intl.LocaleList
typealias LocaleEntry = androidx.compose.ui.text.intl.Locale
