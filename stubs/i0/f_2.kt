// Stand-in for a compose-foundation modifier node (not identified).
package i0

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class f_2 : Modifier.Node() {
    /** coroutineScope */
    fun r0(): CoroutineScope = coroutineScope
}
