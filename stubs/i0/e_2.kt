// Stand-in for a compose-foundation request (not identified): a node and the
// position (a packed Offset) it was made at.
package i0

class e_2(val node: f_2, val position: Long)
