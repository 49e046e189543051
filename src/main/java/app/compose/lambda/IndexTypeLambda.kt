/*
 * Returns null for every index without reading items, so all rows of the lazy list share one
 * content type.
 */
package app.compose.lambda

/**
 * The index-to-content-type lambda that `LazyListScope.items(list, key)` builds with its default
 * `contentType = { null }`: every item of [items] has the same (null) type. [mode] 3 is the only
 * one the code uses.
 */
class IndexTypeLambda(
    private val items: List<Any?>,
    private val mode: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
