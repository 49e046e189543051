/*
 * Encodes TextCaps as a bare byte. The inline descriptor, together with encodeInline and
 * decodeInline, removes the wrapper on the wire, so a TextCaps holding 2 is written as just 2. The
 * single "type" element is required.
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
internal object TextCapsSerializer : GeneratedSerializer<TextCaps> {

    override val descriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.fentevia.internal.helpers.text.TextCaps", this@TextCapsSerializer).apply {
            addElement("type", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ByteSerializer)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TextCaps {
        val descriptor = descriptor
        // decodeInline returns a decoder for the wrapped value alone, so no beginStructure and
        // endStructure pair is needed here or in serialize.
        val input = decoder.decodeInline(descriptor)
        val v0 = input.decodeByte()
        return TextCaps(v0)
    }

    override fun serialize(encoder: Encoder, value: TextCaps) {
        val descriptor = descriptor
        val output = encoder.encodeInline(descriptor)
        output.encodeByte(value.type)
    }
}
