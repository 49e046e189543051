/*
 * Lets callers that hold raw composable function objects build a material3 TopAppBar. The single
 * method rewraps each function as a material3 slot lambda and replaces null or zero arguments with
 * TopAppBarDefaults values.
 */
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * material3 `TopAppBar` as the Java composable bodies reach it:
 * `TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed)`.
 * The contents are composable lambdas (ComposableLambdaImpl, remembered ones); `null` and `0f` take the defaults.
 */
object AppBarKt {
    /**
     * The opt-in is required because material3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopAppBar(
        title: Function2<Composer, Int, Any?>,
        modifier: Modifier?,
        navigationIcon: Function2<Composer, Int, Any?>?,
        actions: Function3<RowScope, Composer, Int, Any?>?,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
    ) {
        // Each slot invokes the given function with the composer current inside material3's slot
        // and 0 as its changed bits. A null navigationIcon or actions still yields an empty slot,
        // and actions receives the RowScope. expandedHeight is read in dp when positive, so 64f
        // gives 64.dp, while zero or below keeps the default.
        androidx.compose.material3.TopAppBar(
            title = { title(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
            actions = { actions?.invoke(this, currentComposer, 0) },
            expandedHeight = if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }
}
