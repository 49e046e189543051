/*
 * Gives the navigation library's back stack entry a local name.
 */
package app.navigation

typealias NavigationEntry = androidx.navigation.NavBackStackEntry
