package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.ContactScreen
import models.SharedModel

/**
 * Destination content built on the session holder [host]. Kind 0 is the sign-in form: what is
 * typed, whether a sign-in runs, and the snackbar that shows a failed one; a successful sign-in
 * goes to Home and leaves the form off the back stack. Kinds 1 and 2 are the first commit's
 * reception forms (app/screens/ComposeRoutes.kt kinds 1 and 2), which are not in the build yet.
 */
class SharedModelContent(
    private val host: SharedModel,
    private val navController: NavHostController,
    private val kind: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /** This constructor always fixes kind to 0, the sign-in form. */
    constructor(navController: NavHostController, host: SharedModel) : this(host, navController, 0)

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val email = remember { mutableStateOf("") }
                val password = remember { mutableStateOf("") }
                val loading = remember { mutableStateOf(false) }
                val snackbarHostState = remember { SnackbarHostState() }
                val coroutineScope = rememberCoroutineScope()
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                    ContactScreen(
                        title = email.value,
                        text = password.value,
                        onBack = {
                            navController.navigate(EditorRoute) {
                                popUpTo<SharedModelRoute> { inclusive = true }
                            }
                        },
                        colors = snackbarHostState,
                        headerState = email,
                        bodyState = password,
                        enabledState = loading,
                        scope = coroutineScope,
                        host = host,
                        paddingValues = padding,
                    )
                }
            }
            else -> error("SharedModelContent kind $kind: its reception form is not in the build yet")
        }
    }
}
