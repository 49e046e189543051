// BackStackEntryIdViewModel is internal to navigation-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k4

/** navigation-compose's BackStackEntryIdViewModel: the id a back stack entry keeps its saved state under. */
typealias b_2 = androidx.navigation.compose.BackStackEntryIdViewModel
