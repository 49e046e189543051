// Stand-in for compose-foundation's TextPreparedSelectionState under R8 name n0.a1_2.
package n0

class a1_2 {
    /** The remembered x of a vertical cursor move. */
    var a: Float? = null
}
