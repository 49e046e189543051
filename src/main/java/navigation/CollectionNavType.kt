/*
 * Re-exports navigation's CollectionNavType and passes its type parameter through unchanged.
 */
package navigation

typealias CollectionNavType<T> = androidx.navigation.CollectionNavType<T>
