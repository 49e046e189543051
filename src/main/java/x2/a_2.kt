package x2

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList


/** platformLocale */
val Locale.a: java.util.Locale get() = platformLocale

/** ui-text's LocaleList. */
typealias b_2 = LocaleList

/** localeList */
val LocaleList.a: List<Locale> get() = localeList
