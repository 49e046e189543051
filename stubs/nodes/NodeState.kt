// Stand-in for Compose UI's SubcomposeLayout NodeState, which is private to
// LayoutNodeSubcompositionsState: the slot's composition, its active flag and forceRecompose.
package nodes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.mutableStateOf

class NodeState(@JvmField var c: ReusableComposition? = null) {
    /** Whether the slot's content is active. */
    @JvmField
    val g: MutableState<Boolean> = mutableStateOf(true)

    /** forceRecompose: the slot recomposes on its next subcompose. */
    @JvmField
    var d: Boolean = false
}

/** deactivate */
fun ReusableComposition.l() = deactivate()
