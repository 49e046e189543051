/*
 * Converts TextAlignment to and from a structure with two elements, "alignment" and "grouping".
 * Both are nullable and optional, and the work is handed to AlignmentValueSerializer and
 * TextGroupingSerializer. The descriptor, childSerializers and both codec methods all use element
 * indices 0 and 1, so reordering the addElement calls means changing every index below. The
 * file-level suppression lets the code reach internal kotlinx.serialization declarations such as
 * EMPTY_SERIALIZER_ARRAY and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fentevia.text.codecs

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import properties.AlignmentValue
import properties.AlignmentValueSerializer

@OptIn(InternalSerializationApi::class)
internal object TextAlignmentSerializer : GeneratedSerializer<TextAlignment> {

    /**
     * The count of 2 must match the number of addElement calls. Passing true marks both elements
     * optional, so a format may leave them out of the input.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.fentevia.internal.helpers.text.TextAlignment",
        this@TextAlignmentSerializer,
        2
    ).apply {
        addElement("alignment", true)
        addElement("grouping", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
        /* 0 */ AlignmentValueSerializer.nullable,
        /* 1 */ TextGroupingSerializer.nullable
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TextAlignment {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var v0: AlignmentValue? = null
        var v1: TextGrouping? = null
        // Sequential mode means the format supplies every element in index order, so both are read
        // directly. Otherwise indices arrive in any order until -1 ends the structure.
        if (input.decodeSequentially()) {
            v0 = input.decodeNullableSerializableElement(descriptor, /* 0 */ 0, AlignmentValueSerializer, v0)
            v1 = input.decodeNullableSerializableElement(descriptor, /* 1 */ 1, TextGroupingSerializer, v1)
        } else {
            loop@ while (true) {
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    /* 0 */ 0 ->
                        v0 = input.decodeNullableSerializableElement(descriptor, /* 0 */ 0, AlignmentValueSerializer, v0)
                    /* 1 */ 1 ->
                        v1 = input.decodeNullableSerializableElement(descriptor, /* 1 */ 1, TextGroupingSerializer, v1)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(descriptor)
        // Any element absent from the input stays null, so an empty structure yields
        // TextAlignment(null, null).
        return TextAlignment(v0, v1)
    }

    override fun serialize(encoder: Encoder, value: TextAlignment) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null field is skipped unless the format asks for defaults, so TextAlignment(null,
        // null) encodes as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, /* 0 */ 0) || value.alignment != null) {
            output.encodeNullableSerializableElement(descriptor, /* 0 */ 0, AlignmentValueSerializer, value.alignment)
        }
        if (output.shouldEncodeElementDefault(descriptor, /* 1 */ 1) || value.grouping != null) {
            output.encodeNullableSerializableElement(descriptor, /* 1 */ 1, TextGroupingSerializer, value.grouping)
        }
        output.endStructure(descriptor)
    }
}
