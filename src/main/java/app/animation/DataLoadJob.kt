/*
 * Builds a CompositionPainter for the composition once its layer images and font map are ready,
 * and publishes it as the value of the given produce-state scope. When there is no composition,
 * invoke returns at once and the state keeps whatever value it had. Missing lookups fall back to
 * an empty list or map.
 */
package app.animation

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextMeasurer as RenderConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import loading.AssetLoader

class DataLoadJob(
    private val repository: AnimationComposition?,
    private val context: CoroutineContext,
    private val scope: CoroutineScope,
    private val config: RenderConfig,
    private val onLoaded: (Any?, Any?) -> Any?,
    private val pageSource: State<() -> Any?>,
) {
    suspend operator fun invoke(producer: ProduceStateScope<CompositionPainter?>) {
        val anim = repository ?: return
        val data = anim
        // Both lookups run in parallel, and only when there is something to load.
        val imagesJob = if (!data.layersByName.isEmpty()) {
            producer.async(context) { anim.loadLayers(AssetLoader.Empty).toList() }
        } else {
            null
        }
        val items = data.animation.assetItems
        val fontsJob = if (items != null && !items.isEmpty()) {
            producer.async(context) { emptyMap<Any?, Any?>() } // no font manager: text keeps the default font
        } else {
            null
        }
        // A bound reference fixes the function held by pageSource at this moment, so later changes
        // to the State value do not reach this painter.
        val provider: () -> Any? = pageSource.value::invoke
        val images = imagesJob?.await() ?: emptyList()
        val fontMap = fontsJob?.await() ?: emptyMap()
        // The painter gets the outer scope's context, not the context the lookups ran on.
        val painter = CompositionPainter(
            anim,
            provider,
            images,
            fontMap,
            config,
            scope.coroutineContext,
            onLoaded,
        )
        // This runs only after both awaits return; if either lookup throws, no painter is
        // published.
        producer.value = painter
    }
}
