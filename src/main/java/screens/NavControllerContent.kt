/*
 * Drives the splash and sign-out steps. One launched effect works out the next route, runs the
 * session check or the sign-out, and then navigates. Meanwhile the composable keeps a centered
 * progress column on screen until that navigation replaces it.
 */
package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.LottieAnimation
import app.screens.AnimationLoader
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.firebase.AuthManager
import app.flow3.AppHelpers
import app.screens.SplashSessionSync
import app.screens.SyncSucceeded

/**
 * Destination content that needs only the controller. Kind 0 is the splash: it checks the stored
 * session, then goes to Home with one or to the sign-in form without one. Any other kind signs
 * out, then goes to the sign-in form. Either way the back stack is cleared, so Back cannot return
 * here.
 */
class NavControllerContent(
    private val navController: NavHostController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on Unit, the effect starts once when the content enters composition, so
        // recomposing the spinner never repeats the check or the sign-out.
        LaunchedEffect(Unit) {
            val next: Any = when (kind) {
                0 -> {
                    var result: Any? = null
                    // The sync reports through the callback, which stores its outcome in result,
                    // and result is read only after the sync call returns. So only a SyncSucceeded
                    // reported by then leads Home; anything else, or nothing, leads to the sign-in
                    // form.
                    SplashSessionSync(AppHelpers.getPreferences()) { result = it }()
                    if (result == SyncSucceeded) EditorRoute else SharedModelRoute
                }
                else -> {
                    // Sign-out comes first in the same coroutine, so it returns before the
                    // navigate call below runs.
                    AuthManager(AppHelpers.getPreferences()).signOut()
                    SharedModelRoute
                }
            }
            navController.navigate(next) { popUpTo(0) { inclusive = true } }
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The splash shows the app's and its maker's animations around the spinner.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (kind == 0) LottieAnimation("anim_lt_expal_v1", AnimationLoader::ltExpalV1, Modifier.size(160.dp))
                CircularProgressIndicator()
                if (kind == 0) LottieAnimation("anim_lt_edfxsoft", AnimationLoader::ltCompany, Modifier.size(80.dp))
            }
        }
    }
}
