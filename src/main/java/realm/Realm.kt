/*
 * Realm delegates to emptyList, so it and NORMAL, the same object, never hold elements.
 */
package realm

/** Another name for [app.builtins.RealmLookup]. */
typealias RealmLookup = app.builtins.RealmLookup

/** The empty key list of a value with no own properties. */
object Realm : List<Any?> by emptyList() {
    val NORMAL: List<Any?> = this
}
