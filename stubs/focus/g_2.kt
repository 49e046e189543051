// Stand-in for Compose UI's FocusInvalidationManager (its fields are private):
// what ZeroArgDispatcher id 6 (invalidateNodes) uses.
package focus

interface g_2 {
    /** The owner. */
    val a: j_2

    /** The focus target nodes queued. */
    val c: collection.MutableScatterSet

    /** The focus event nodes queued. */
    val d: collection.MutableScatterSet

    /** Whether an invalidation is scheduled. */
    var e: Boolean
}
