package x7

/** The stdlib's collection extensions under the shrunk build's names. */
object l_2 {
    /** toMutableList. */
    fun <T> y0(items: Iterable<T>): MutableList<T> = items.toMutableList()

    /** drop. */
    fun <T> V(items: Iterable<T>, n: Int): List<T> = items.drop(n)
}
