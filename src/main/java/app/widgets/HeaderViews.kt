package app.widgets

import androidx.compose.runtime.Composable

/** The About page's header (TextSampleContent). */
object HeaderViews {
    /**
     * The About animation, `files/anim_about_us.json`. It draws nothing yet: the app's Lottie
     * player (app/animation) is not in the build, and the Lottie issue fills this in with it.
     */
    @Composable
    fun header() {
    }
}
