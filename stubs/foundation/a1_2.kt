// Stand-in for compose-foundation's TextPreparedSelectionState.
package foundation

class a1_2 {
    /** The remembered x of a vertical cursor move. */
    var a: Float? = null
}
