package collections

/** The stdlib's array extensions. */
object ArraysKt {
    /** asList. */
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}
