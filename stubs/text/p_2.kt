// Stand-in for a compose-foundation merged lambda (not identified): kind 4
// runs a key command on a prepared selection.
package text

class p_2(val command: Any?, val input: Any?, val consumed: Any?, val kind: Int) : (foundation.TextFieldPreparedSelection) -> Unit {
    /** Not identified; calling it fails rather than guessing. */
    override fun invoke(selection: foundation.TextFieldPreparedSelection) =
        throw UnsupportedOperationException("text.p_2 kind $kind is not identified")
}
