// Stand-in for a compose-foundation merged lambda under R8 name c0.p_2 (not identified): kind 4
// runs a key command on a prepared selection.
package c0

class p_2(val command: Any?, val input: Any?, val consumed: Any?, val kind: Int) : (n0.l0_2) -> Unit {
    /** Not identified; calling it fails rather than guessing. */
    override fun invoke(selection: n0.l0_2) =
        throw UnsupportedOperationException("c0.p_2 kind $kind is not identified")
}
