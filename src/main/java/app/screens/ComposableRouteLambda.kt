/*
 * Supplies navigation-destination content that renders RouteContent, ignoring the back stack entry
 * it receives.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.content.RouteContent

val ComposableRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RouteContent()
}
