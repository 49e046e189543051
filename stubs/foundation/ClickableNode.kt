// Stand-in for compose-foundation's clickable node (its members are private):
// what ReferenceDispatcher id 12 (onFocusChange) uses.
package foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class ClickableNode : Modifier.Node() {
    /** The key presses in progress, by key code. */
    abstract val H: collection.a0_2

    /** interactionSource */
    abstract val u: MutableInteractionSource?

    /** Runs when focus is gained. */
    abstract fun L0()

    /** Runs when focus is lost, after the presses are cancelled. */
    abstract fun M0()

    /** coroutineScope */
    fun r0(): CoroutineScope = coroutineScope
}
