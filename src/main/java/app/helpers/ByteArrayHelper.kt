/*
 * Lets callers that pass a Composer and bitmasks explicitly reach the ordinary NavHost composable.
 * It does this by running a composable lambda with the given composer.
 */
package app.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** Navigation-compose's `NavHost`, as the explicit-composer code of PaddedContent calls it. */
object ByteArrayHelper {
    /**
     * `NavHost(navController, startDestination, modifier) { builder }`. The six nulls are the
     * arguments that `default` leaves to NavHost's defaults (alignment, route and transitions).
     */
    @Suppress("UNUSED_PARAMETER")
    fun show(
        navController: NavHostController,
        startDestination: Any,
        modifier: Modifier,
        contentAlignment: Any?,
        route: Any?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        builder: NavGraphBuilder.() -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The lambda is invoked as a (Composer, Int) function with a changed value of 0. The
        // caller's changed and default masks are not forwarded, and the six optional arguments are
        // never read.
        val host: @Composable () -> Unit = {
            NavHost(navController, startDestination, modifier, builder = builder)
        }
        (host as (Composer, Int) -> Unit)(composer, 0)
    }
}
