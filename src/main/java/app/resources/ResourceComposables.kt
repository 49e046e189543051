package app.resources

import androidx.compose.runtime.Composable

/** Content of TextSampleContent's variants other than the About page. */
object ResourceComposables {
    /**
     * What a variant other than 0 shows inside its column. Nothing in the app builds such a
     * variant, and nothing says what it holds, so it draws nothing.
     */
    @Composable
    fun defaultContent() {
    }
}
