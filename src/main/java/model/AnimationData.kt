/*
 * Models the top-level Lottie document as a kotlinx-serialization class. The frame rate, frame
 * range and canvas size have no defaults, so the JSON must contain them or decoding fails. Version
 * and name fall back to null, and layers and assets fall back to empty lists. assetItems is
 * Transient, so it is never read from or written to the file and always starts empty.
 */
package model

import app.layer.serial.TextLayer
import app.layer.serial.SolidLayer
import assets.AssetItem
import layer.LayerValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * The root of a Lottie file: [version] ("v"), [frameRate] ("fr"), the frame range [startFrame]
 * ("ip") to [endFrame] ("op"), the [width] × [height] canvas ("w", "h") and its [layers], each
 * chosen by its "ty": `1` a solid layer ([SolidLayer]), `5` a text layer ([TextLayer]). Other layer
 * kinds are not read. [resources] are the file's "assets" (images, precompositions).
 */
@Serializable
class AnimationData(
    @SerialName("v") val version: String? = null,
    @SerialName("fr") val frameRate: Float,
    @SerialName("ip") val startFrame: Float,
    @SerialName("op") val endFrame: Float,
    @SerialName("w") val width: Float,
    @SerialName("h") val height: Float,
    @SerialName("nm") val name: String? = null,
    @SerialName("layers") val layers: List<LayerValue> = emptyList(),
    @SerialName("assets") val resources: List<AssetItem> = emptyList(),
) {
    /** The font glyph assets; this player reads no text glyphs, so there are none. */
    @Transient
    val assetItems: List<AssetItem> = emptyList()

    /**
     * The getter goes through the shared lazy on every read, so the Json is built on first access
     * and the same instance is returned after that.
     */
    companion object {
        /** The Lottie Json: the app's Json, whose module tells layers apart by their "ty". */
        val json: Json get() = model.LottieJson.json.value
    }
}
