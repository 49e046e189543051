/*
 * Draws an empty page: a Box that takes all the space it is given and has no children.
 */
package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The destination ComposableRouteLambda (ThemeKeys.emptyDestination) shows for every entry: an empty page
 * filling the destination.
 */
@Composable
fun RouteContent() {
    Box(Modifier.fillMaxSize())
}
