/*
 * Lets callers that hold raw composable function objects, and pass the composer themselves, draw
 * material3 buttons. IconButton wraps its material3 call in a composable lambda and invokes it
 * with the given composer. TextButton forwards onClick, modifier and enabled, and runs content in
 * the button's RowScope.
 */
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 buttons as the Java composable bodies reach them; the contents are composable lambdas. */
object ButtonKt {
    /**
     * `IconButton` with R8's argument order:
     * `IconButton(changed, content, modifier, onClick, colors, interactionSource, composer, flag)`. The trailing
     * flag is not the button's `enabled` (the details top bar's back button works), so it is not
     * used; colors and interaction source stay the defaults.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun IconButton(
        changed: Int,
        content: Function2<Composer, Int, Any?>,
        modifier: Modifier?,
        onClick: Function0<*>,
        colors: Any?,
        interactionSource: Any?,
        composer: Composer,
        flag: Boolean,
    ) {
        // The button call is built as a composable lambda so the cast below can run it with the
        // caller's composer and changed bits, rather than through a composable call site.
        val button: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(onClick = { onClick() }, modifier = modifier ?: Modifier) {
                // content gets the composer current inside IconButton's slot and 0 as its changed
                // bits.
                content(currentComposer, 0)
            }
        }
        (button as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * `TextButton(onClick, modifier, enabled, …, content)`; Java passes the composer by hand and
     * `default` bits 1 to 5 leave the middle arguments to their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun TextButton(
        onClick: Function0<*>,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Any? = null,
        colors: Any? = null,
        border: Any? = null,
        content: Function3<RowScope, Composer, Int, Any?>,
    ) {
        // A null modifier becomes the empty Modifier. onClick is wrapped because material3 takes a
        // () -> Unit and the given Function0 may return any value.
        androidx.compose.material3.TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled) {
            // content runs with the button's RowScope as receiver, so Row-only modifiers such as
            // weight work inside it.
            content(this, currentComposer, 0)
        }
    }
}
