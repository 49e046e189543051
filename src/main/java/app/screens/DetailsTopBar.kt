// Declared so that AppHelpers.kt compiles; the screens issue gives it its behaviour.
package app.screens

import androidx.compose.runtime.Composable

/** The details screen's top bar, with a back button that calls [onBack]; it shows nothing yet. */
@Composable
fun DetailsTopBar(onBack: () -> Unit) {
}
