package j0

/** A traversal key of modifier nodes; [a] is its one instance, which the nodes and lookups share. */
object g_2 {
    @JvmField val a: g_2 = this
}
