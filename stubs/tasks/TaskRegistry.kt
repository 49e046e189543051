// Stand-in for the pending-request table of Play services' cloud-messaging Rpc (not served).
package tasks

class TaskRegistry {
    /** The requests still waiting for a reply, by request id; callers lock on the map itself. */
    @JvmField
    val pending = HashMap<String, Any?>()
}
