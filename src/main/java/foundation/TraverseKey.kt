/*
 * A singleton traversal key whose instance field points back at the object itself.
 */
package foundation

/** A traversal key of modifier nodes; [instance] is itself, which the nodes and lookups share. */
object TraverseKey {
    @JvmField val instance: TraverseKey = this
}
