/*
 * Each index reads the item at that index and hands it to keySelector; an index outside items
 * fails in List.get.
 */
package app.compose.lambda

/**
 * The index-to-key lambda that `LazyListScope.items(list, key)` builds: the key of the item at an
 * index is [keySelector] of `items[index]`. [mode] 4 is the only one the code uses.
 */
class IndexKeyLambda(
    private val mode: Int,
    private val keySelector: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])
}
