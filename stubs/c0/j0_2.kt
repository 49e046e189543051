// Stand-in for foundation's tap handler lambda (R8 c0.j0_2) of a legacy text field: passes the tap
// position to the field state.
package c0

import androidx.compose.ui.geometry.Offset

fun j0_2(state: n0.u0_2, kind: Int): (Offset) -> Unit = { state.onTap(it) }
