/*
 * Short names for a back-stack entry's destination and a destination's navigator name.
 */
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias i_2 = NavBackStackEntry

/** destination */
val NavBackStackEntry.b: NavDestination get() = destination

/** navigatorName */
val NavDestination.a: String get() = navigatorName
