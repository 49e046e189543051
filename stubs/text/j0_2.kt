// Stand-in for foundation's tap handler lambda (R8 text.j0_2) of a legacy text field: passes the tap
// position to the field state.
package text

import androidx.compose.ui.geometry.Offset

fun j0_2(state: foundation.LegacyTextFieldState, kind: Int): (Offset) -> Unit = { state.onTap(it) }
