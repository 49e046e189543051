// Stand-in for Compose UI's FocusOwnerImpl.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package focus

interface j_2 {
    /** activeFocusTargetNode */
    val h: FocusTargetNode?

    /** rootFocusNode */
    val c: FocusTargetNode

    /** Brings the owner's focus state in line with the root's. */
    fun c()
}
