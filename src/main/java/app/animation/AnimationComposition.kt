package app.animation

import assets.AssetItem
import config.GlobalConfig
import kotlinx.coroutines.coroutineScope
import loading.AssetLoader
import model.AnimationData
import state.FloatValue
import state.SnapshotValue
import state.States
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Represents a prepared animation composition with the metadata used for playback.
 */
class AnimationComposition(val animation: AnimationData) {

    /**
     * Frames over frame rate give seconds, times a million gives microseconds, truncated to Int;
     * frames 0 to 60 at 30 fps give 2,000,000 µs, or 2 s.
     */
    val durationNanos: Duration =
        ((animation.endFrame - animation.startFrame) / animation.frameRate * 1000000).toInt()
            .toDuration(DurationUnit.MICROSECONDS)
    val frame: SnapshotValue<Int> = States.mutableValueOf(1)
    val progress: FloatValue = FloatValue(1.0f)
    /**
     * AnimationMetrics receives this before layersByName and assetsById are assigned.
     */
    val metrics: AnimationMetrics = AnimationMetrics(this)

    /** Asset items grouped by name, each group keyed by id. */
    val layersByName: Map<String, Map<String, AssetItem>> =
        animation.assetItems.groupBy { it.name }.mapValues { (_, inner) -> inner.associateBy { it.id } }

    val assetsById: LinkedHashMap<String, Any>

    init {
        GlobalConfig.instance()
        GlobalConfig.instance()
        assetsById = LinkedHashMap()
        // Resources are indexed by id here, but the resulting map is not kept.
        animation.resources.associateBy { it.id }
    }

    /**
     * Runs the layer loading task with [loader] and returns the layers.
     */
    suspend fun loadLayers(loader: AssetLoader): List<*> {
        val layers = animation.layers
        // coroutineScope returns only after the loading task and its children finish.
        coroutineScope(LayerLoadTask(layers, loader, 0))
        return layers
    }
}
