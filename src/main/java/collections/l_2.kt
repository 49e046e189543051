package collections

import app.builtins.Value

/** The stdlib's collection extensions. */
object l_2 {
    /** toMutableList, of the JS values that the script nodes' lists hold. */
    @Suppress("UNCHECKED_CAST")
    fun y0(items: Iterable<*>): MutableList<Value?> = items.toMutableList() as MutableList<Value?>

    /** drop. */
    fun <T> V(items: Iterable<T>, n: Int): List<T> = items.drop(n)
}
