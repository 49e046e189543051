/*
 * Shows the sign-in animation at 200 by 200 dp, handing LottieAnimation its name and the
 * AnimationLoader.loginU loader as a function reference.
 */
package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.LottieAnimation

/** The login form's animation, `files/anim_login_u.json` (AnimationLoader.loginU), played on a loop. */
@Composable
fun SetLoadingAnimation() {
    LottieAnimation("anim_login_u", AnimationLoader::loginU, Modifier.size(200.dp))
}
