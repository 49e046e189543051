package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Destination content around the graph's callback, the first commit's
 * app/app/screens/ScreenRouteContent.kt (same `(branch, callback)` shape), whose
 * `ReceptionScreen` is not in the build yet.
 */
class CallbackContent(
    private val branch: Int,
    private val callback: Function2<*, *, *>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        error("CallbackContent branch $branch: ReceptionScreen is not in the build yet")
    }
}
