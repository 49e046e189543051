package com.pelrenor.expalv15

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.firebase.AuthManager
import app.firebase.FirebaseQueries
import app.firebase.ReceptionRepository
import app.flow3.AppHelpers
import app.screens.ContactScreen
import app.screens.ReminderScreen
import app.screens.ScreenDetails
import app.screens.SplashSessionSync
import app.screens.SyncSucceeded
import kotlinx.serialization.Serializable

@Serializable
object SplashRoute

@Serializable
object LoginRoute

@Serializable
object HomeRoute

/**
 * The app's UI: the splash while the stored session is checked, then Home with a session or
 * Login without one. The splash leaves the back stack.
 */
@Composable
fun App() {
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            val navController = rememberNavController()
            NavHost(navController, startDestination = SplashRoute) {
                composable<SplashRoute> {
                    SplashScreen { result ->
                        val next: Any = if (result == SyncSucceeded) HomeRoute else LoginRoute
                        navController.navigate(next) { popUpTo<SplashRoute> { inclusive = true } }
                    }
                }
                composable<LoginRoute> {
                    LoginScreen {
                        navController.navigate(HomeRoute) { popUpTo<LoginRoute> { inclusive = true } }
                    }
                }
                composable<HomeRoute> { entry ->
                    ReminderScreen(navController, ReceptionRepository(), FirebaseQueries(), ::postReminder)(this, entry)
                }
                composable<ScreenDetails> { entry ->
                    AppHelpers.DetailsScreen(entry.toRoute<ScreenDetails>()) { navController.popBackStack() }
                }
            }
        }
    }
}

@Composable
private fun SplashScreen(onResult: (Any) -> Unit) {
    LaunchedEffect(Unit) {
        SplashSessionSync(AppHelpers.getPreferences(), onResult)()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The login form with its state: what is typed, whether a sign-in runs, and the snackbar that shows a
 * failed one. The form's action is rebuilt whenever the email or password changes (ContactScreen
 * keys it on `title` and `text`), so a sign-in always uses what is typed. [onSignedIn] runs after a
 * successful sign-in.
 */
@Composable
private fun LoginScreen(onSignedIn: () -> Unit) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val authManager = remember { AuthManager(AppHelpers.getPreferences()) }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        ContactScreen(
            title = email.value,
            text = password.value,
            onBack = onSignedIn,
            colors = snackbarHostState,
            headerState = email,
            bodyState = password,
            enabledState = loading,
            scope = scope,
            host = authManager,
            paddingValues = padding,
        )
    }
}

/** Posts one of Home's reminders on the app's notification channel. */
private fun postReminder(title: String, text: String) {
    val context = AppHelpers.appContext ?: return
    val notification = NotificationCompat.Builder(context, "expal_notifications")
        .setSmallIcon(android.R.drawable.ic_popup_reminder)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .build()
    val manager = context.getSystemService(NotificationManager::class.java)
    manager.notify((title + text).hashCode(), notification)
}
