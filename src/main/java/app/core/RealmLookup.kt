/*
 * Lets core code name both types without their original packages.
 */
package app.core

/** Other names for [app.builtins.RealmLookup] and [realm.Realm]. */
typealias RealmLookup = app.builtins.RealmLookup
typealias Realm = realm.Realm
