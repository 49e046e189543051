// Stand-in for the Lottie player's resource loading (LocalLottieLoadContext-like): a load context
// provided to the tree, and the state of one load.
package engine

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** Where loads read their files from: [baseDir], when given. */
class LoadContext(val baseDir: String? = null)

object LoadLocals {
    val context = staticCompositionLocalOf { LoadContext() }
}

/** The value a load produced, or the error it failed with; both null while it runs. */
class LoadResult {
    var value: Any? by mutableStateOf(null)
        private set
    var error: Throwable? by mutableStateOf(null)
        private set
    val isComplete: Boolean get() = value != null || error != null

    suspend fun load(spec: (LoadContext) -> Any?, context: LoadContext) {
        try {
            value = spec(context)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            error = e
        }
    }
}
