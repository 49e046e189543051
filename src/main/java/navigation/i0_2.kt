/*
 * Declares a package-level alias for the AndroidX Navigation argument type class.
 */
package navigation

/**
 * The type parameter passes straight through, so i0_2<Int> means NavType<Int>.
 */
typealias i0_2<T> = androidx.navigation.NavType<T>
