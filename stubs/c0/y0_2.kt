// Stand-in for compose-foundation's DeadKeyCombiner under R8 name c0.y0_2.
package c0

class y0_2 {
    /** The pending dead key, or null. */
    var a: Int? = null
}
