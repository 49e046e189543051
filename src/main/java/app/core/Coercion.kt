package app.core

/** Other names for [app.builtins.Coercion] and [realm.Realm]. */
typealias Coercion = app.builtins.Coercion
typealias Realm = realm.Realm
