/*
 * Sets up the app's root content: a full-screen surface holding a navigation host that starts at
 * MainRoute, plus a box that measures itself and layers an overlay over supplied content. The same
 * controller builds the graph and goes back from the details screen, so all destinations here
 * share one back stack.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.firebase.AuthManager
import app.firebase.ReceptionRepository
import app.firebase.FirebaseQueries
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.flow3.AppHelpers

// Root surface that hosts the main navigation graph.
@Composable
fun ContentLambda(
    scaffoldState: NavHostController,
    viewState: AuthManager,
    filter: ReceptionRepository,
    session: FirebaseQueries,
    onAction: (Any?, Any?) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        NavHost(navController = scaffoldState, startDestination = MainRoute) {
            mainNavGraph(scaffoldState, viewState, filter, session, onAction)
            // Home's rows open their details on this controller (NavigationActions kind 1).
            composable<ScreenDetails> { entry ->
                AppHelpers.DetailsScreen(entry.toRoute<ScreenDetails>()) { scaffoldState.popBackStack() }
            }
        }
    }
}

// Box that reports its size and draws the overlay above the content.
@Composable
fun MeasuredContentBox(
    modifier: Modifier,
    size: MutableState<IntSize>,
    content: @Composable () -> Unit,
    overlay: foundation.c_2,
    onOverlayAction: () -> Unit
) {
    // onSizeChanged writes the measured size in pixels after layout, so size keeps its old value
    // until the first measure and updates only when the size changes. propagateMinConstraints
    // passes the Box's minimum size on to both children.
    Box(
        modifier = modifier.onSizeChanged { size.value = it },
        propagateMinConstraints = true
    ) {
        content()
        overlay.b(onOverlayAction)
    }
}
