package com.pelrenor.expalv15

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.flow3.AppHelpers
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
                composable<LoginRoute> { Text("LoginRoute") }
                composable<HomeRoute> { Text("HomeRoute") }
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
