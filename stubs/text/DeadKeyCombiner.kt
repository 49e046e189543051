// Stand-in for compose-foundation's DeadKeyCombiner.
package text

class DeadKeyCombiner {
    /** The pending dead key, or null. */
    var a: Int? = null
}
