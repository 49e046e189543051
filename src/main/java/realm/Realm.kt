package realm

/** Another name for [app.builtins.Coercion]. */
typealias Coercion = app.builtins.Coercion

/** The empty key list of a value with no own properties. */
object Realm : List<Any?> by emptyList() {
    val NORMAL: List<Any?> = this
}
