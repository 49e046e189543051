// BackStackEntryIdViewModel is internal to navigation-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package navigation

/** navigation-compose's BackStackEntryIdViewModel: the id a back stack entry keeps its saved state under. */
typealias BackStackEntryIdViewModel = androidx.navigation.compose.BackStackEntryIdViewModel
