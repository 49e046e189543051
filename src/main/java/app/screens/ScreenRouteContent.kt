package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.firebase.AuthManager
import app.flow3.AppHelpers
import screens.ReceptionScreen

class ScreenRouteContent(
    val branch: Int,
    val content: (Any?, Any?) -> Any?
) {
    /**
     * Both branches build an AuthManager only on the first composition. Both call
     * ReceptionScreen with identical arguments, so branch does not change what is drawn.
     */
    @Composable
    operator fun invoke(scopeA: AnimatedContentScope, entryArg: NavBackStackEntry) {
        @Composable
        fun route() {
            val auth = remember { AuthManager(AppHelpers.getPreferences()) }

            ReceptionScreen(auth, content)
        }

        @Composable
        fun reception() {
            val auth = remember { AuthManager(AppHelpers.getPreferences()) }

            ReceptionScreen(auth, content)
        }

        when (branch) {
            0 -> route()
            else -> reception()
        }
    }
}
