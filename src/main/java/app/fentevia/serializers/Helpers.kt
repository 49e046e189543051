/*
 * Supports the bezier and mask serializers. BezierValue and MaskValue each have a second
 * constructor that takes a bitmask of the fields that were read, and it keeps the default for
 * every field whose bit is clear. required lets such a constructor insist on a field. Points are
 * two-number JSON lists handled by PointSerializer, and BezierValue's lazy list serializers wrap
 * it.
 */
package app.fentevia.serializers

import app.fentevia.values.AnimatableValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * For the seen-bits constructors: [value] when [bit] is set in [seen], else throws
 * MissingFieldException naming every element of [golden] (the required bits) that [seen] lacks.
 */
@OptIn(InternalSerializationApi::class)
fun <T> required(seen: Int, bit: Int, golden: Int, descriptor: SerialDescriptor, value: T): T {
    // Example: with seen 0b0101, bit 0b0010 and golden 0b0011, the bit is clear, so the exception
    // names element 1, the golden field that seen lacks. When the bit is set the value comes back
    // unchanged.
    if (seen and bit == 0) throwMissingFieldException(seen, golden, descriptor)
    return value
}

/**
 * A bezier path: [vertices] ("v") with the handles [inTangents] ("i") and [outTangents] ("o")
 * relative to them, each point `(x, y)`; [closed] ("c") joins the last vertex to the first.
 */
@kotlinx.serialization.Serializable(with = BezierSerializer::class)
data class BezierValue(
    val closed: Boolean = false,
    val inTangents: List<Pair<Float, Float>> = emptyList(),
    val outTangents: List<Pair<Float, Float>> = emptyList(),
    val vertices: List<Pair<Float, Float>> = emptyList(),
) {
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark closed, inTangents, outTangents and vertices as read. A
     * clear bit gives the default whatever was passed, and a set bit with a null list throws
     * NullPointerException. Example: bitMask 0x9 keeps closed and vertices and leaves both tangent
     * lists empty.
     */
    constructor(bitMask: Int, closed: Boolean, inTangents: List<Pair<Float, Float>>?, outTangents: List<Pair<Float, Float>>?, vertices: List<Pair<Float, Float>>?) : this(
        closed = if (bitMask and 0x1 != 0) closed else false,
        inTangents = if (bitMask and 0x2 != 0) inTangents!! else emptyList(),
        outTangents = if (bitMask and 0x4 != 0) outTangents!! else emptyList(),
        vertices = if (bitMask and 0x8 != 0) vertices!! else emptyList(),
    )

    /**
     * Each of the four slots is its own Lazy, so a slot's list serializer is built on first use
     * and then reused.
     */
    companion object {
        /** Slots 1–3 ("i", "o", "v"): lists of `[x, y]` points. */
        val lazySerializers: Array<Lazy<KSerializer<List<Pair<Float, Float>>>>> =
            Array(4) { lazy { ListSerializer(PointSerializer) } }
    }
}

/** A point written as `[x, y]` (Lottie may add a z, which is dropped). */
object PointSerializer : KSerializer<Pair<Float, Float>> {
    private val floats = ListSerializer(Float.serializer())
    override val descriptor: SerialDescriptor = listSerialDescriptor(Float.serializer().descriptor)
    /**
     * Takes the first two numbers and drops any third (z); a list shorter than two throws
     * IndexOutOfBoundsException.
     */
    override fun deserialize(decoder: Decoder): Pair<Float, Float> = decoder.decodeSerializableValue(floats).let { it[0] to it[1] }
    override fun serialize(encoder: Encoder, value: Pair<Float, Float>) = encoder.encodeSerializableValue(floats, listOf(value.first, value.second))
}

/**
 * A layer mask ("masksProperties"): its [path], [opacity] and [expansion], combined with the
 * masks before it by [mode] ("i" intersect when absent), [inverted] when "inv".
 */
@kotlinx.serialization.Serializable(with = MaskSerializer::class)
class MaskValue(
    val inverted: Boolean = false,
    val path: app.fentevia.values.ShapePath? = null,
    val opacity: AnimatableValue? = null,
    val mode: String = "i",
    val closed: Boolean? = null,
    val expansion: AnimatableValue? = null,
    val name: String? = null,
) {
    /**
     * Bits 0x1 to 0x40 follow the parameter order, and a clear bit restores the default, including
     * "i" for mode. Example: 0x0A keeps path and mode only.
     */
    constructor(bitMask: Int, inverted: Boolean, path: app.fentevia.values.ShapePath?, opacity: AnimatableValue?, mode: String?, closed: Boolean?, expansion: AnimatableValue?, name: String?) : this(
        inverted = if (bitMask and 0x1 != 0) inverted else false,
        path = if (bitMask and 0x2 != 0) path else null,
        opacity = if (bitMask and 0x4 != 0) opacity else null,
        mode = if (bitMask and 0x8 != 0) mode!! else "i",
        closed = if (bitMask and 0x10 != 0) closed else null,
        expansion = if (bitMask and 0x20 != 0) expansion else null,
        name = if (bitMask and 0x40 != 0) name else null,
    )
}
