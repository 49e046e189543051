// Stand-in for kotlinx-collections-immutable's EndOfChain marker (persistent ordered set), which
// compose-runtime shades and keeps internal.
package app.collections.marker

/** No neighbour: the end of an ordered set's chain. */
object EndOfChain {
    val INSTANCE: EndOfChain get() = this
}
