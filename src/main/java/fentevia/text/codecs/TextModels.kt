/*
 * Models the text of a Lottie text layer: its animators, its keyframed documents and its
 * alignment, each tied to a custom serializer by its annotation. The grouping, justification and
 * caps codes are inline value classes around a number, so at run time they are held as plain Int
 * or Byte and never as objects. TextRange and TextStyle each add a constructor with an extra
 * leading Int that they drop. This lets a serializer pass the set of elements it read and still
 * get an object whose absent fields are simply null.
 */
package fentevia.text.codecs

import fentevia.values.AnimatableValue
import fentevia.values.ColorValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import properties.AlignmentValue
import properties.TextInfo

/** A text layer's text ("t"): its animators [items] ("a"), documents [info] ("d") and [alignment] ("m"). */
@Serializable(with = TextDataSerializer::class)
class TextData(val items: List<TextRange>, val info: TextInfo, val alignment: TextAlignment) {
    /**
     * Holds one lazily built serializer per element slot. Only slot 0, the list of animators, is
     * given, and each element of that list goes through TextRangeSerializer. The list serializer
     * is created on first use and then reused.
     */
    companion object {
        /** Slot 0: the animators. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(TextRangeSerializer) })
    }
}

/** How the text's animators place it ("m"): the [alignment] anchor ("a") and the [grouping] ("g"). */
@Serializable(with = TextAlignmentSerializer::class)
class TextAlignment(val alignment: AlignmentValue?, val grouping: TextGrouping?)

/** What an animator's range groups by: 1 characters, 2 words, 3 lines, 4 all. */
@Serializable(with = TextGroupingSerializer::class)
@JvmInline
value class TextGrouping(val type: Int)

/** A paragraph's justification ("j"): 0 left, 1 right, 2 center, 3–6 justified variants. */
@Serializable(with = TextJustifySerializer::class)
@JvmInline
value class TextJustify(val type: Byte)

/** A text's capitals ("ca"): 0 regular, 1 all caps, 2 small caps. */
@Serializable(with = TextCapsSerializer::class)
@JvmInline
value class TextCaps(val type: Byte)

/**
 * One text keyframe value: [text] ("t") in [font] ("f") at [size] ("s") with [lineHeight] ("lh"),
 * filled with [fillColor] ("fc"), stroked with [strokeColor] / [strokeWidth] ("sc", "sw", over the
 * fill when [strokeOverFill]), [justify] / [caps], [tracking] ("tr"), [lineSpacing] ("ls", the
 * baseline shift), inside [textBox] ("sz") at [position] ("ps").
 */
@Serializable(with = TextDocumentSerializer::class)
class TextDocument(
    val font: String?,
    val fillColor: FloatArray?,
    val strokeColor: FloatArray?,
    val strokeWidth: Float,
    val strokeOverFill: Boolean,
    val size: Float,
    val lineHeight: Float,
    val textBox: FloatArray?,
    val position: FloatArray?,
    val text: String?,
    val justify: TextJustify,
    val caps: TextCaps,
    val tracking: Float?,
    val lineSpacing: Float?,
)

/** A text animator ("a" of the text): its [name] and the [style] it applies over its range. */
@Serializable(with = TextRangeSerializer::class)
class TextRange(val name: String?, val style: TextStyle?) {
    /** The serializer's constructor; [sealed] (the elements read) changes nothing, all are optional. */
    constructor(sealed: Int, name: String?, style: TextStyle?) : this(name, style)
}

/** What a text animator changes: stroke, fill, opacity, tracking, line spacing and baseline. */
@Serializable(with = TextStyleSerializer::class)
class TextStyle(
    val strokeWidth: AnimatableValue?,
    val strokeColor: ColorValue?,
    val strokeHue: AnimatableValue?,
    val strokeSaturation: AnimatableValue?,
    val strokeBrightness: AnimatableValue?,
    val opacity: AnimatableValue?,
    val fillColor: ColorValue?,
    val fillHue: AnimatableValue?,
    val fillSaturation: AnimatableValue?,
    val fillBrightness: AnimatableValue?,
    val fillOpacity: AnimatableValue?,
    val tracking: AnimatableValue?,
    val lineSpacing: AnimatableValue?,
    val baseline: AnimatableValue?,
) {
    /** The serializer's constructor; [sealed] (the elements read) changes nothing, all are optional. */
    constructor(
        sealed: Int, strokeWidth: AnimatableValue?, strokeColor: ColorValue?, strokeHue: AnimatableValue?,
        strokeSaturation: AnimatableValue?, strokeBrightness: AnimatableValue?, opacity: AnimatableValue?,
        fillColor: ColorValue?, fillHue: AnimatableValue?, fillSaturation: AnimatableValue?,
        fillBrightness: AnimatableValue?, fillOpacity: AnimatableValue?, tracking: AnimatableValue?,
        lineSpacing: AnimatableValue?, baseline: AnimatableValue?,
    ) : this(
        strokeWidth, strokeColor, strokeHue, strokeSaturation, strokeBrightness, opacity, fillColor, fillHue,
        fillSaturation, fillBrightness, fillOpacity, tracking, lineSpacing, baseline,
    )
}
