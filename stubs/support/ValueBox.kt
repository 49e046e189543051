// Stand-in for emoji2's MetadataRepo and dagger's InstanceFactory (not served), which the shrunk
// build merged into support.ValueBox: a box around one value.
package support

import provide.InstanceSource

/** Holds [root]: the emoji trie's root node, or the instance that [get] hands out. */
class ValueBox(@JvmField val root: Any?) : InstanceSource {
    override fun get(): Any? = root
}
