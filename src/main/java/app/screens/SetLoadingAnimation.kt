package app.screens

import androidx.compose.runtime.Composable

/**
 * The login form's animation, `files/anim_login_u.json`. It draws nothing yet: the app's Lottie
 * player (app/animation) is not in the build, and the Lottie issue fills this in with it.
 */
@Composable
fun SetLoadingAnimation() {
}
