// Stand-in for foundation's legacy text field state (R8 foundation.LegacyTextFieldState): the tap position handler that a
// tap on the field calls.
package foundation

import androidx.compose.ui.geometry.Offset

class LegacyTextFieldState(@JvmField val onTap: (Offset) -> Unit = {})
