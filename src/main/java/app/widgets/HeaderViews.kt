/*
 * Holds the About page's header as a composable with no parameters and no state.
 */
package app.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.LottieAnimation
import app.screens.AnimationLoader

/** The About page's header (TextSampleContent). */
object HeaderViews {
    /** The About animation, `files/anim_about_us.json` (AnimationLoader.aboutUs), played on a loop. */
    @Composable
    fun header() {
        // Drawn at a fixed 200 dp square, whatever the screen size.
        LottieAnimation("anim_about_us", AnimationLoader::aboutUs, Modifier.size(200.dp))
    }
}
