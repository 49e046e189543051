package app.screens

import androidx.compose.runtime.Composable

/**
 * The add form's animation, `files/anim_db_reg.json` (AnimationLoader.dbReg). Like
 * [SetLoadingAnimation] it draws nothing yet: the app's Lottie player (app/animation) is not in the
 * build, and the Lottie issue fills this in with it.
 */
@Composable
fun SetRegisterAnimation() {
}
