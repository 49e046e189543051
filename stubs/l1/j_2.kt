// Stand-in for Compose UI's FocusOwnerImpl under R8 name l1.j_2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package l1

interface j_2 {
    /** activeFocusTargetNode */
    val h: r_2?

    /** rootFocusNode */
    val c: r_2

    /** Brings the owner's focus state in line with the root's. */
    fun c()
}
