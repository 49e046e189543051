// Stand-in for foundation's legacy text field state (R8 n0.u0_2): the tap position handler that a
// tap on the field calls.
package n0

import androidx.compose.ui.geometry.Offset

class u0_2(@JvmField val onTap: (Offset) -> Unit = {})
