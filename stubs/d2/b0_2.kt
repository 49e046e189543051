// Stand-in for Compose UI's SubcomposeLayout NodeState (R8 name d2.b0_2), which is private to
// LayoutNodeSubcompositionsState: the slot's composition, its active flag and forceRecompose.
package d2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.mutableStateOf

class b0_2(@JvmField var c: ReusableComposition? = null) {
    /** Whether the slot's content is active. */
    @JvmField
    val g: MutableState<Boolean> = mutableStateOf(true)

    /** forceRecompose: the slot recomposes on its next subcompose. */
    @JvmField
    var d: Boolean = false
}

/** deactivate */
fun ReusableComposition.l() = deactivate()
