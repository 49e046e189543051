/*
 * Models Lottie layer JSON: Effect, generic in how its "ef" values are held, plus solid and text
 * layers. Each layer has a main constructor with the defaults and a secondary one that takes a
 * presence mask and every value, keeping a value only when its bit is set. Both layers read their
 * effect lists with effectsSerializer, so effect values stay JsonElement. Each companion holds one
 * lazy serializer per element slot. A few slots are answered here, and the rest call back into
 * that layer serializer's childSerializers(), which reads the answered slots from here.
 */
package app.layer.serial

import app.fentevia.serializers.BlendMode
import app.fentevia.serializers.BooleanIntSerializer
import app.fentevia.serializers.MaskSerializer
import app.fentevia.serializers.MaskValue
import app.fentevia.serializers.MatteMode
import app.fentevia.serializers.Transform
import app.fentevia.serializers.required
import fentevia.text.codecs.TextData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * A layer effect ("ef"): its type ("ty"), names, index, whether it is enabled ("en"), and its
 * values ("ef") as [T].
 */
@Serializable
class Effect<T>(
    @SerialName("ty") val type: Int? = null,
    @SerialName("nm") val name: String? = null,
    @SerialName("mn") val matchName: String? = null,
    @SerialName("ix") val index: Int? = null,
    @SerialName("en") @Serializable(with = BooleanIntSerializer::class) val enabled: Boolean = true,
    @SerialName("ef") val values: List<T> = emptyList(),
)

/** The serializer of a layer's "ef": effects whose values are kept as read (JSON). */
private val effectsSerializer: KSerializer<List<Effect<JsonElement>>> = ListSerializer(Effect.serializer(JsonElement.serializer()))

/**
 * A solid colour layer (Lottie `"ty": 1`): a [width] × [height] rectangle of [color] ("#rrggbb"),
 * shown from [inPoint] to [outPoint] (frames), placed by [transform] (under [parent]), played at
 * [speed] ("sr") from [startTime]. [matteMode] / [matteTarget] / [hasMatte] ("tt", "tp", "td") set
 * up track mattes; [masks] and [effects] apply on top.
 */
@Serializable(with = SolidLayerSerializer::class)
class SolidLayer(
    val transform: Transform = Transform(),
    val autoOrient: Boolean = false,
    val index: Int? = null,
    val blendMode: BlendMode = BlendMode(0),
    val inPoint: Float? = null,
    val outPoint: Float? = null,
    val startTime: Float? = null,
    val name: String? = null,
    val speed: Float = 1f,
    val parent: Int? = null,
    val matteMode: MatteMode? = null,
    val matteTarget: Int? = null,
    val hasMatte: Boolean? = null,
    val isHidden: Boolean = false,
    val masks: List<MaskValue>? = null,
    val hasMask: Boolean? = null,
    val effects: List<Effect<*>> = emptyList(),
    val width: Float,
    val height: Float,
    val color: String,
) : layer.LayerValue {
    /** The serializer's constructor: elements whose bit in [seen] is clear take their defaults. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, transform: Transform?, autoOrient: Boolean, index: Int?, blendMode: BlendMode?, inPoint: Float?,
        outPoint: Float?, startTime: Float?, name: String?, speed: Float, parent: Int?, matteMode: MatteMode?,
        matteTarget: Int?, hasMatte: Boolean?, isHidden: Boolean, masks: List<*>?, hasMask: Boolean?,
        effects: List<*>?, width: Float, height: Float, color: String?,
    ) : this(
        if (seen and 0x1 != 0) transform!! else Transform(), if (seen and 0x2 != 0) autoOrient else false,
        if (seen and 0x4 != 0) index else null, if (seen and 0x8 != 0) blendMode!! else BlendMode(0),
        if (seen and 0x10 != 0) inPoint else null, if (seen and 0x20 != 0) outPoint else null,
        if (seen and 0x40 != 0) startTime else null, if (seen and 0x80 != 0) name else null,
        if (seen and 0x100 != 0) speed else 1f, if (seen and 0x200 != 0) parent else null,
        if (seen and 0x400 != 0) matteMode else null, if (seen and 0x800 != 0) matteTarget else null,
        if (seen and 0x1000 != 0) hasMatte else null, if (seen and 0x2000 != 0) isHidden else false,
        if (seen and 0x4000 != 0) masks as List<MaskValue>? else null, if (seen and 0x8000 != 0) hasMask else null,
        if (seen and 0x10000 != 0) effects as List<Effect<*>> else emptyList(),
        required(seen, 0x20000, 0xE0000, SolidLayerSerializer.descriptor, width),
        required(seen, 0x40000, 0xE0000, SolidLayerSerializer.descriptor, height),
        required(seen, 0x80000, 0xE0000, SolidLayerSerializer.descriptor, color)!!,
    )

    /**
     * Twenty lazies, one per SolidLayerSerializer descriptor element and in the same index order.
     * Each is computed on its first .value and then kept.
     */
    companion object {
        /** Slots 1 ("ao") and 12 ("td"): 0/1 flags; 14: the masks; 16: the effects. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = Array(20) { slot ->
            lazy {
                // The slots answered here must include every slot SolidLayerSerializer reads
                // through .value, which are 1, 12, 14 and 16. Routing one of them to the else
                // branch would make childSerializers() and this lazy call each other without end.
                when (slot) {
                    // SolidLayerSerializer casts this to KSerializer<Boolean> for autoOrient, and
                    // wraps slot 12 with nullable for hasMatte.
                    1, 12 -> BooleanIntSerializer
                    // Reads a list of masks, each through MaskSerializer. The serializer marks it
                    // nullable because masks is a nullable list.
                    14 -> ListSerializer(MaskSerializer)
                    // This is the shared list serializer, so effects read into a SolidLayer hold
                    // Effect<JsonElement> values even though the field is typed List<Effect<*>>.
                    16 -> effectsSerializer
                    else -> SolidLayerSerializer.childSerializers()[slot]
                }
            }
        }
    }
}

/**
 * A text layer (Lottie `"ty": 5`) showing [textData], shown from [inPoint] to [outPoint], placed by
 * [transform] (under [parentIndex]) at [stretch] ("sr"). [hasMotionBlur] holds the layer's "ao"
 * (auto-orient) flag. [trackMatte] / [matteParent] / [isTrackMatteSource] are "tt", "tp", "td".
 */
@Serializable(with = TextLayerSerializer::class)
class TextLayer(
    val transform: Transform = Transform(),
    val index: Int? = null,
    val inPoint: Float? = null,
    val outPoint: Float? = null,
    val startTime: Float? = null,
    val name: String? = null,
    val stretch: Float = 1f,
    val parentIndex: Int? = null,
    val isHidden: Boolean = false,
    val masksProperties: List<MaskValue>? = null,
    val hasMask: Boolean? = null,
    val effects: List<Effect<*>> = emptyList(),
    val hasMotionBlur: Boolean = false,
    val trackMatte: MatteMode? = null,
    val matteParent: Int? = null,
    val isTrackMatteSource: Boolean? = null,
    val blendModeId: BlendMode = BlendMode(0),
    val textData: TextData,
) : layer.LayerValue {
    /** The serializer's constructor: elements whose bit in [seen0] is clear take their defaults. */
    constructor(
        seen0: Int, transform: Transform?, index: Int?, inPoint: Float?, outPoint: Float?, startTime: Float?,
        name: String?, stretch: Float, parentIndex: Int?, isHidden: Boolean, masksProperties: List<MaskValue>?,
        hasMask: Boolean?, effects: List<Effect<*>>?, hasMotionBlur: Boolean, trackMatte: MatteMode?,
        matteParent: Int?, isTrackMatteSource: Boolean?, blendModeId: BlendMode?, textData: TextData?,
    ) : this(
        if (seen0 and 0x1 != 0) transform!! else Transform(), if (seen0 and 0x2 != 0) index else null,
        if (seen0 and 0x4 != 0) inPoint else null, if (seen0 and 0x8 != 0) outPoint else null,
        if (seen0 and 0x10 != 0) startTime else null, if (seen0 and 0x20 != 0) name else null,
        if (seen0 and 0x40 != 0) stretch else 1f, if (seen0 and 0x80 != 0) parentIndex else null,
        if (seen0 and 0x100 != 0) isHidden else false, if (seen0 and 0x200 != 0) masksProperties else null,
        if (seen0 and 0x400 != 0) hasMask else null, if (seen0 and 0x800 != 0) effects!! else emptyList(),
        if (seen0 and 0x1000 != 0) hasMotionBlur else false, if (seen0 and 0x2000 != 0) trackMatte else null,
        if (seen0 and 0x4000 != 0) matteParent else null, if (seen0 and 0x8000 != 0) isTrackMatteSource else null,
        if (seen0 and 0x10000 != 0) blendModeId!! else BlendMode(0),
        required(seen0, 0x20000, 0x20000, TextLayerSerializer.descriptor, textData)!!,
    )

    /**
     * Eighteen lazies for TextLayer's 18 properties, in constructor order: slot 9 is
     * masksProperties, 11 is effects, 12 is hasMotionBlur and 15 is isTrackMatteSource.
     */
    companion object {
        /** Slot 9: the masks; 11: the effects; 12 ("ao") and 15 ("td"): 0/1 flags. */
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<KSerializer<Any?>>> = Array(18) { slot ->
            lazy {
                // Every branch is cast to KSerializer<Any?> so the array has one element type. The
                // cast is unchecked, so a type mismatch only shows up when a value passes through
                // that serializer.
                when (slot) {
                    // The same mask list serializer as SolidLayer's slot 14.
                    9 -> ListSerializer(MaskSerializer)
                    // The same effectsSerializer SolidLayer uses, so text layer effect values are
                    // also kept as JsonElement.
                    11 -> effectsSerializer
                    // Both flags share one BooleanIntSerializer instance, with slot 12 for
                    // hasMotionBlur and slot 15 for isTrackMatteSource.
                    12, 15 -> BooleanIntSerializer
                    else -> TextLayerSerializer.childSerializers()[slot]
                } as KSerializer<Any?>
            }
        }
    }
}
