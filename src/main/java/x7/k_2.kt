package x7

/** The stdlib's array extensions under the shrunk build's names. */
object k_2 {
    /** asList. */
    fun <T> T(array: Array<out T>): List<T> = array.asList()
}
