/*
 * Wraps Lottie's numeric and string codes in value classes and gives each a serializer that reads
 * and writes the bare code. CodeSerializer handles the integer codes: it decodes an Int and wraps
 * it, and when writing it unwraps back to an Int, without checking that the code is one listed.
 * BooleanIntSerializer reads flags written either as numbers or as JSON booleans.
 */
package app.fentevia.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/** A layer's blend mode ("bm"), Lottie's code: 0 normal, 1 multiply, 2 screen, … */
@JvmInline
value class BlendMode(val value: Int)

/** A layer's track matte ("tt"): 1 alpha, 2 inverted alpha, 3 luma, 4 inverted luma. */
@JvmInline
value class MatteMode(val value: Int)

/** A stroke's line cap ("lc"): 1 butt, 2 round, 3 square. */
@JvmInline
value class LineCap(val value: Byte)

/** A stroke's line join ("lj"): 1 miter, 2 round, 3 bevel. */
@JvmInline
value class LineJoin(val value: Byte)

/** A gradient's type ("t"): 1 linear, 2 radial. */
@JvmInline
value class GradientType(val value: Byte)

/** A fill's rule ("r"): 1 non-zero, 2 even-odd. */
@JvmInline
value class Extra(val value: Byte)

/** A mask's mode ("mode"): "a" add, "s" subtract, "i" intersect, "n" none, … */
@JvmInline
value class MaskMode(val mode: String)

/** Reads and writes a code class as its number. */
open class CodeSerializer<T>(name: String, private val wrap: (Int) -> T, private val code: (T) -> Int) : KSerializer<T> {
    /**
     * Declared as a primitive INT, so formats see only the number and never an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.INT)
    /**
     * Codes are wrapped as they arrive: reading 7 as a blend mode gives BlendMode(7).
     */
    override fun deserialize(decoder: Decoder): T = wrap(decoder.decodeInt())
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeInt(code(value))
}

object BlendModeSerializer : CodeSerializer<BlendMode>("BlendMode", ::BlendMode, { it.value })
object MatteModeSerializer : CodeSerializer<MatteMode>("MatteMode", ::MatteMode, { it.value })
/**
 * Byte-backed codes are decoded as Int and narrowed with toByte, which keeps the low 8 bits; the
 * listed codes 1 to 4 pass through unchanged.
 */
object LineCapSerializer : CodeSerializer<LineCap>("LineCap", { LineCap(it.toByte()) }, { it.value.toInt() })
object LineJoinSerializer : CodeSerializer<LineJoin>("LineJoin", { LineJoin(it.toByte()) }, { it.value.toInt() })
object GradientTypeSerializer : CodeSerializer<GradientType>("GradientType", { GradientType(it.toByte()) }, { it.value.toInt() })
object ExtraSerializer : CodeSerializer<Extra>("Extra", { Extra(it.toByte()) }, { it.value.toInt() })

object MaskModeSerializer : KSerializer<MaskMode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MaskMode", PrimitiveKind.STRING)
    // Any string is accepted as a mode and written back exactly as read.
    override fun deserialize(decoder: Decoder): MaskMode = MaskMode(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: MaskMode) = encoder.encodeString(value.mode)
}

/** A flag that Lottie writes as 0/1 or as true/false ("ao", "td"); it is written back as 0/1. */
object BooleanIntSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BooleanInt", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): Boolean {
        // Outside JSON only a number is read, and any non-zero value is true.
        if (decoder !is JsonDecoder) return decoder.decodeInt() != 0
        val value = decoder.decodeJsonElement().jsonPrimitive
        // JSON true and false are tried first; otherwise the value is read as an integer, so 0
        // gives false and 1 or 2 gives true.
        return value.booleanOrNull ?: (value.int != 0)
    }
    /**
     * A flag read as true is written back as 1.
     */
    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeInt(if (value) 1 else 0)
}
