/*
 * Encodes TextGrouping as a bare Int. The inline descriptor, with encodeInline and decodeInline,
 * drops the wrapper on the wire, so TextGrouping(3) is written as 3. TextAlignmentSerializer uses
 * it for its optional "grouping" element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fentevia.text.codecs

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.IntSerializer

@OptIn(InternalSerializationApi::class)
internal object TextGroupingSerializer : GeneratedSerializer<TextGrouping> {

    override val descriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.fentevia.internal.helpers.text.TextGrouping", this@TextGroupingSerializer).apply {
            addElement("type", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TextGrouping {
        val descriptor = descriptor
        // No structure is opened, so the input must hold a single Int rather than an object with a
        // "type" key. The element name only describes the wrapped property.
        val input = decoder.decodeInline(descriptor)
        val v0 = input.decodeInt()
        return TextGrouping(v0)
    }

    override fun serialize(encoder: Encoder, value: TextGrouping) {
        val descriptor = descriptor
        val output = encoder.encodeInline(descriptor)
        output.encodeInt(value.type)
    }
}
