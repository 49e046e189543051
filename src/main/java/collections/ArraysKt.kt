package collections

/** The stdlib's array extensions under the shrunk build's names. */
object ArraysKt {
    /** asList. */
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}
