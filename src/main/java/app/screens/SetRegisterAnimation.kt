/*
 * Shows the add form's animation at 200 by 200 dp, handing LottieAnimation its name and the
 * AnimationLoader.dbReg loader as a function reference.
 */
package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.LottieAnimation

/** The add form's animation, `files/anim_db_reg.json` (AnimationLoader.dbReg), played on a loop. */
@Composable
fun SetRegisterAnimation() {
    LottieAnimation("anim_db_reg", AnimationLoader::dbReg, Modifier.size(200.dp))
}
