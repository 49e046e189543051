// Stand-in for a compose-foundation merged lambda: kind 0 emits the cancel of
// a press to the node's interaction source.
package foundation

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class PressCancelLambda(val node: ClickableNode, val interaction: foundation.l_2, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits the cancel for every kind, not only 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        node.u?.emit(PressInteraction.Cancel(interaction))
    }
}
