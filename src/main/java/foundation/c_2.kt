package foundation

import androidx.compose.runtime.Composable

/** An overlay that MeasuredContentBox draws above its content; [b] draws it with its action. */
interface c_2 {
    @Composable
    fun b(onAction: () -> Unit)
}
