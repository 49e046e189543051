package util

/** Another name for [app.builtins.RealmLookup]. */
typealias RealmLookup = app.builtins.RealmLookup
