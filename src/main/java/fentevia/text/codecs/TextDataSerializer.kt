/*
 * Converts TextData to and from a structure with three elements. The keys "a", "d" and "m" carry
 * the items list, a TextInfo and a TextAlignment. The list serializer comes from
 * TextData.childSerializers, while the other two use TextInfoSerializer and
 * TextAlignmentSerializer. All elements are required: decoding records in a bit mask which indices
 * were read and rejects input that lacks any of them, and encoding always writes all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fentevia.text.codecs

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import properties.TextInfo
import properties.TextInfoSerializer

@OptIn(InternalSerializationApi::class)
internal object TextDataSerializer : GeneratedSerializer<TextData> {

    /**
     * All three elements are declared non-optional, so formats treat them as required. The count 3
     * must match the addElement calls.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.fentevia.internal.helpers.text.TextData",
        this@TextDataSerializer,
        3
    ).apply {
        addElement("a", isOptional = false)
        addElement("d", isOptional = false)
        addElement("m", isOptional = false)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf( /* 0 */
            TextData.childSerializers[0].value,
        /* 1 */
            TextInfoSerializer,
        /* 2 */
            TextAlignmentSerializer
        )
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var v0: List<TextRange>? = null
        var v1: TextInfo? = null
        var v2: TextAlignment? = null
        // Bit i is set once element i is read, so 7 (binary 111) means all three were seen.
        var seen = 0
        if (input.decodeSequentially()) {
            v0 = input.decodeSerializableElement(descriptor, /* 0 */ 0, TextData.childSerializers[0].value as DeserializationStrategy<List<TextRange>>, v0)
            v1 = input.decodeSerializableElement(descriptor, /* 1 */ 1, TextInfoSerializer, v1)
            v2 = input.decodeSerializableElement(descriptor, /* 2 */ 2, TextAlignmentSerializer, v2)
            // Sequential mode supplies every element, so the mask is set to 7 in one step.
            seen = 7
        } else {
            loop@ while (true) {
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    /* 0 */ 0 -> {
                        v0 = input.decodeSerializableElement(descriptor, 0, TextData.childSerializers[0].value as DeserializationStrategy<List<TextRange>>, v0)
                        seen = seen or 1
                    }
                    /* 1 */ 1 -> {
                        v1 = input.decodeSerializableElement(descriptor, 1, TextInfoSerializer, v1)
                        seen = seen or 2
                    }
                    /* 2 */ 2 -> {
                        v2 = input.decodeSerializableElement(descriptor, 2, TextAlignmentSerializer, v2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) {
            // For example, input with only "a" and "m" leaves seen at 5, so bit 1 is missing and
            // the exception names element "d".
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The non-null assertions hold because the mask check above ensures each variable was
        // assigned.
        return TextData(v0!!, v1!!, v2!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TextData) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check guards these writes, unlike the optional fields in
        // the other serializers, so every output contains all three keys.
        output.encodeSerializableElement(descriptor, /* 0 */ 0, TextData.childSerializers[0].value as SerializationStrategy<List<TextRange>>, value.items)
        output.encodeSerializableElement(descriptor, /* 1 */ 1, TextInfoSerializer, value.info)
        output.encodeSerializableElement(descriptor, /* 2 */ 2, TextAlignmentSerializer, value.alignment)
        output.endStructure(descriptor)
    }
}
