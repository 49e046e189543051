// Stand-in name for foundation's press-gesture handler type (onPress of detectTapGestures).
package foundation

typealias t0_2 = suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit
