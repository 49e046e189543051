// Stand-in for Android Compose's LocalView and its LocalSavedStateRegistryOwner alias in
// androidx.compose.ui.platform; Compose for Desktop has neither (its owner local lives in
// androidx.savedstate.compose). Without a provider, LocalView fails when read.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Android's Compose host provides it; these stubs never do, so any read fails.
 */
val LocalView: ProvidableCompositionLocal<android.view.View> =
    staticCompositionLocalOf { error("CompositionLocal LocalView not present") }

val LocalSavedStateRegistryOwner: ProvidableCompositionLocal<SavedStateRegistryOwner>
    get() = androidx.savedstate.compose.LocalSavedStateRegistryOwner
