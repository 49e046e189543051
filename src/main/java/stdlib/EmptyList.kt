/*
 * A list that is always empty; its Nothing element type lets it stand for a list of any element
 * type.
 */
package stdlib

/** Stands for `kotlin.collections.EmptyList`: the empty list of own keys a value without properties has. */
object EmptyList : AbstractList<Nothing>(), RandomAccess {
    override val size: Int get() = 0

    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}
