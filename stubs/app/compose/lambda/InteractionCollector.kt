// Stand-in for Compose foundation/material collectors (R8 app.compose.lambda.InteractionCollector): kind 5 keeps
// the interactions of collectIsPressedAsState in [first] (a list) and writes whether any is left
// into [second] (a MutableState<Boolean>); kind 3 (the ripple node's) keeps them in [first] too
// when it is a list.
package app.compose.lambda

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val list = first as? MutableList<Any?> ?: return
        when (value) {
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is Interaction -> Unit
        }
        if (kind == 5) (second as? MutableState<Boolean>)?.value = list.isNotEmpty()
    }
}
