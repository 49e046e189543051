/*
 * Converts TextDocument to and from a structure of fourteen optional elements keyed by short
 * names, from "f" for the font to "ls" for line spacing. Each index is shared by the descriptor,
 * childSerializers, the variables v0 to v13 and both codec methods, so adding or reordering an
 * element means changing all of them together. Decoding starts each variable at the value that
 * encoding treats as its default. Encoding skips any field equal to that default unless the format
 * asks for defaults, so a round trip restores omitted fields. Justify and caps go through the
 * byte-based inline serializers in this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fentevia.text.codecs

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object TextDocumentSerializer : GeneratedSerializer<TextDocument> {

    /**
     * Every element is optional, so an empty object decodes to a document with only defaults: no
     * font or colors, stroke width 0, size 10 and line height 10.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.fentevia.internal.helpers.text.TextDocument",
        this@TextDocumentSerializer,
        14
    ).apply {
        addElement("f", isOptional = true)
        addElement("fc", isOptional = true)
        addElement("sc", isOptional = true)
        addElement("sw", isOptional = true)
        addElement("of", isOptional = true)
        addElement("s", isOptional = true)
        addElement("lh", isOptional = true)
        addElement("sz", isOptional = true)
        addElement("ps", isOptional = true)
        addElement("t", isOptional = true)
        addElement("j", isOptional = true)
        addElement("ca", isOptional = true)
        addElement("tr", isOptional = true)
        addElement("ls", isOptional = true)
    }
    /**
     * The nullable wrappers mark which elements may be null on the wire. Stroke width,
     * stroke-over-fill, size and line height use plain serializers, so an explicit null for any of
     * them is not accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf( /* 0 */
            StringSerializer.nullable,
        /* 1 */
            FloatArraySerializer.nullable,
        /* 2 */
            FloatArraySerializer.nullable,
        /* 3 */
            FloatSerializer,
        /* 4 */
            BooleanSerializer,
        /* 5 */
            FloatSerializer,
        /* 6 */
            FloatSerializer,
        /* 7 */
            FloatArraySerializer.nullable,
        /* 8 */
            FloatArraySerializer.nullable,
        /* 9 */
            StringSerializer.nullable,
        /* 10 */
            TextJustifySerializer,
        /* 11 */
            TextCapsSerializer,
        /* 12 */
            FloatSerializer.nullable,
        /* 13 */
            FloatSerializer.nullable
        )
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TextDocument {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var v0: String? = null
        var v1: FloatArray? = null
        var v2: FloatArray? = null
        // These starting values are the defaults that serialize compares against: 0 for stroke
        // width, false for stroke-over-fill and 10 for size.
        var v3 = 0f
        var v4 = false
        var v5 = 10f
        // Line height starts as null rather than a number, so a missing "lh" can later fall back
        // to the decoded size.
        var v6: Float? = null
        var v7: FloatArray? = null
        var v8: FloatArray? = null
        var v9: String? = null
        var v10: TextJustify? = null
        var v11: TextCaps? = null
        var v12: Float? = null
        var v13: Float? = null
        // In sequential mode the format provides all fourteen elements in index order, so none
        // keeps its starting value. Otherwise each index is handled as it arrives, and absent ones
        // keep their defaults.
        if (input.decodeSequentially()) {
            v0 = input.decodeNullableSerializableElement(descriptor, /* 0 */ 0, StringSerializer, v0)
            v1 = input.decodeNullableSerializableElement(descriptor, /* 1 */ 1, FloatArraySerializer, v1)
            v2 = input.decodeNullableSerializableElement(descriptor, /* 2 */ 2, FloatArraySerializer, v2)
            v3 = input.decodeFloatElement(descriptor, /* 3 */ 3)
            v4 = input.decodeBooleanElement(descriptor, /* 4 */ 4)
            v5 = input.decodeFloatElement(descriptor, /* 5 */ 5)
            v6 = input.decodeFloatElement(descriptor, /* 6 */ 6)
            v7 = input.decodeNullableSerializableElement(descriptor, /* 7 */ 7, FloatArraySerializer, v7)
            v8 = input.decodeNullableSerializableElement(descriptor, /* 8 */ 8, FloatArraySerializer, v8)
            v9 = input.decodeNullableSerializableElement(descriptor, /* 9 */ 9, StringSerializer, v9)
            v10 = input.decodeSerializableElement(descriptor, /* 10 */ 10, TextJustifySerializer, v10)
            v11 = input.decodeSerializableElement(descriptor, /* 11 */ 11, TextCapsSerializer, v11)
            v12 = input.decodeNullableSerializableElement(descriptor, /* 12 */ 12, FloatSerializer, v12)
            v13 = input.decodeNullableSerializableElement(descriptor, /* 13 */ 13, FloatSerializer, v13)
        } else {
            loop@ while (true) {
                // If the format reports an index twice, the later value replaces the earlier one,
                // because each branch reassigns its variable.
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    /* 0 */ 0 ->
                        v0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, v0)
                    /* 1 */ 1 ->
                        v1 = input.decodeNullableSerializableElement(descriptor, 1, FloatArraySerializer, v1)
                    /* 2 */ 2 ->
                        v2 = input.decodeNullableSerializableElement(descriptor, 2, FloatArraySerializer, v2)
                    /* 3 */ 3 ->
                        v3 = input.decodeFloatElement(descriptor, 3)
                    /* 4 */ 4 ->
                        v4 = input.decodeBooleanElement(descriptor, 4)
                    /* 5 */ 5 ->
                        v5 = input.decodeFloatElement(descriptor, 5)
                    /* 6 */ 6 ->
                        v6 = input.decodeFloatElement(descriptor, 6)
                    /* 7 */ 7 ->
                        v7 = input.decodeNullableSerializableElement(descriptor, 7, FloatArraySerializer, v7)
                    /* 8 */ 8 ->
                        v8 = input.decodeNullableSerializableElement(descriptor, 8, FloatArraySerializer, v8)
                    /* 9 */ 9 ->
                        v9 = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, v9)
                    /* 10 */ 10 ->
                        v10 = input.decodeSerializableElement(descriptor, 10, TextJustifySerializer, v10)
                    /* 11 */ 11 ->
                        v11 = input.decodeSerializableElement(descriptor, 11, TextCapsSerializer, v11)
                    /* 12 */ 12 ->
                        v12 = input.decodeNullableSerializableElement(descriptor, 12, FloatSerializer, v12)
                    /* 13 */ 13 ->
                        v13 = input.decodeNullableSerializableElement(descriptor, 13, FloatSerializer, v13)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the result is built. Line height then falls back to size
        // when "lh" was absent: input with "sz" 14 and no "lh" yields line height 14, and input
        // with neither yields 10.
        input.endStructure(descriptor)
        // missing justify and caps fall back to type 0
        return TextDocument(
            font = v0,
            fillColor = v1,
            strokeColor = v2,
            strokeWidth = v3,
            strokeOverFill = v4,
            size = v5,
            lineHeight = v6 ?: v5,
            textBox = v7,
            position = v8,
            text = v9,
            justify = v10 ?: TextJustify(0),
            caps = v11 ?: TextCaps(0),
            tracking = v12,
            lineSpacing = v13
        )
    }

    /**
     * Each field is written only when it differs from the value deserialize would restore, or when
     * shouldEncodeElementDefault reports that the format wants defaults written.
     */
    override fun serialize(encoder: Encoder, value: TextDocument) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, /* 0 */ 0) || value.font != null) {
            output.encodeNullableSerializableElement(descriptor, /* 0 */ 0, StringSerializer, value.font)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 1 */ 1) || value.fillColor != null) {
            output.encodeNullableSerializableElement(descriptor, /* 1 */ 1, FloatArraySerializer, value.fillColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 2 */ 2) || value.strokeColor != null) {
            output.encodeNullableSerializableElement(descriptor, /* 2 */ 2, FloatArraySerializer, value.strokeColor)
        }
        // Stroke width is written only when it is not 0, the starting value deserialize uses when
        // "sw" is absent.
        if (output.shouldEncodeElementDefault(descriptor, /* 3 */ 3) || value.strokeWidth.compareTo(0f) != 0) {
            output.encodeFloatElement(descriptor, /* 3 */ 3, value.strokeWidth)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 4 */ 4) || value.strokeOverFill != false) {
            output.encodeBooleanElement(descriptor, /* 4 */ 4, value.strokeOverFill)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 5 */ 5) || value.size.compareTo(10f) != 0) {
            output.encodeFloatElement(descriptor, /* 5 */ 5, value.size)
        }
        // Line height is compared with the current size, not a constant. A document with size 14
        // and line height 14 omits "lh", and decoding restores it from "sz". With line height 16
        // the key is written.
        if (output.shouldEncodeElementDefault(descriptor, /* 6 */ 6) || value.lineHeight.compareTo(value.size) != 0) {
            output.encodeFloatElement(descriptor, /* 6 */ 6, value.lineHeight)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 7 */ 7) || value.textBox != null) {
            output.encodeNullableSerializableElement(descriptor, /* 7 */ 7, FloatArraySerializer, value.textBox)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 8 */ 8) || value.position != null) {
            output.encodeNullableSerializableElement(descriptor, /* 8 */ 8, FloatArraySerializer, value.position)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 9 */ 9) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, /* 9 */ 9, StringSerializer, value.text)
        }
        // A justify or caps of type 0 is left out, matching the TextJustify(0) and TextCaps(0)
        // substituted during decoding.
        if (output.shouldEncodeElementDefault(descriptor, /* 10 */ 10) || value.justify.type != 0.toByte()) {
            output.encodeSerializableElement(descriptor, /* 10 */ 10, TextJustifySerializer, value.justify)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 11 */ 11) || value.caps.type != 0.toByte()) {
            output.encodeSerializableElement(descriptor, /* 11 */ 11, TextCapsSerializer, value.caps)
        }
        // Tracking and line spacing default to null with no fallback, so a null value is omitted
        // and decodes back to null.
        if (output.shouldEncodeElementDefault(descriptor, /* 12 */ 12) || value.tracking != null) {
            output.encodeNullableSerializableElement(descriptor, /* 12 */ 12, FloatSerializer, value.tracking)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 13 */ 13) || value.lineSpacing != null) {
            output.encodeNullableSerializableElement(descriptor, /* 13 */ 13, FloatSerializer, value.lineSpacing)
        }
        output.endStructure(descriptor)
    }
}
