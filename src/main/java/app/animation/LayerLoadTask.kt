/*
 * Starts one child coroutine in the given scope for each AssetItem among the layers, each loading
 * that item through the loader; other items are skipped, and nothing here waits for the loads.
 */
package app.animation

import assets.AssetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.AssetLoader

/** Loads every asset among [layers] with [loader], each in its own child coroutine. */
class LayerLoadTask(
    private val layers: List<*>,
    private val loader: AssetLoader,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in layers) {
            if (item is AssetItem) scope.launch { loader.load(item) }
        }
    }
}
