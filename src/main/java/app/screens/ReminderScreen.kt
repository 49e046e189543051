/*
 * Supplies a navigation destination's content as a composable function object. It ignores the
 * scope and back-stack entry, builds two handlers from the controller, and passes them to
 * HomeScreen with both repositories and the notification callback.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.firebase.FirebaseQueries
import app.firebase.ReceptionRepository
import app.flow3.HomeScreen
import navigation.k_2

class ReminderScreen(
    private val navigator: NavHostController,
    private val sender: ReceptionRepository,
    private val scheduler: FirebaseQueries,
    private val callback: (String, String) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both remember calls are keyed on navigator, so the handlers survive recomposition and
        // are rebuilt only when a different controller is passed.
        val close = remember(navigator) {
            k_2(navigator, 3)
        }
        val navigation = remember(navigator) {
            NavigationActions(navigator, 1)
        }
        HomeScreen(
            onLogout = close,
            repo = sender,
            updateRepo = scheduler,
            onNavigateToDetails = navigation,
            onSendNotification = callback
        )
    }
}
