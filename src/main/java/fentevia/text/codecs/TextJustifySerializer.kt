/*
 * Encodes TextJustify as a bare byte through an inline descriptor, in the same way as
 * TextCapsSerializer, so TextJustify(1) is written as 1. TextDocumentSerializer treats type 0 as
 * the default: it omits a justify of 0 and substitutes TextJustify(0) when "j" is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fentevia.text.codecs

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
internal object TextJustifySerializer : GeneratedSerializer<TextJustify> {

    override val descriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.fentevia.internal.helpers.text.TextJustify", this@TextJustifySerializer).apply {
            addElement("type", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ByteSerializer)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TextJustify {
        val descriptor = descriptor
        // No structure is opened, so the input must hold a single byte value rather than an object
        // with a "type" key. serialize mirrors this by writing only the byte.
        val input = decoder.decodeInline(descriptor)
        val v0 = input.decodeByte()
        return TextJustify(v0)
    }

    override fun serialize(encoder: Encoder, value: TextJustify) {
        val descriptor = descriptor
        val output = encoder.encodeInline(descriptor)
        output.encodeByte(value.type)
    }
}
