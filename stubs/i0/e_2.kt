// Stand-in for a compose-foundation request under R8 name i0.e_2 (not identified): a node and the
// position (a packed Offset) it was made at.
package i0

class e_2(val node: f_2, val position: Long)
