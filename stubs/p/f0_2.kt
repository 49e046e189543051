// Stand-in for compose-foundation's focusable node under R8 name p.f0_2 (its members are private).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package p

interface f0_2 {
    /** The focus target node. */
    val z: l1.r_2
}
