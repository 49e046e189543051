// currentThreadId is internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package platform

/** Compose runtime's thread helpers. */
object Threads {
    /** The id of the calling thread, as the snapshot system records it. */
    @JvmStatic
    fun currentThreadId(): Long = androidx.compose.runtime.internal.currentThreadId()
}
