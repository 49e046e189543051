/*
 * Converts a TextRange to and from a two-element structure, with key "nm" holding the name string
 * and key "a" holding a nested TextStyle that is handed to TextStyleSerializer. The descriptor
 * fixes each key's index, and deserialize and serialize both address elements by those indices.
 * Decoding records which keys were read in a bit mask that goes to the TextRange constructor.
 * Encoding leaves out null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package fentevia.text.codecs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TextRangeSerializer : GeneratedSerializer<TextRange> {
	/**
	 * Element indices follow the order of the addElement calls, so "nm" is 0 and "a" is 1; every
	 * index used below depends on that order.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			serialName = "io.github.alexzhirkevich.fentevia.internal.helpers.text.TextRange", generatedSerializer = this, elementsCount = 2).
		apply {
			addElement("nm", true)
			addElement("a", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(StringSerializer.nullable, fentevia.text.codecs.TextStyleSerializer.nullable)

	override fun deserialize(decoder: Decoder): TextRange {
		var nm_: String? = null
		var style_: TextStyle? = null
		// bit mask of the elements present in the input
		var sealed: Int = 0
		val descriptor: SerialDescriptor = descriptor
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// A format that answers true here supplies every element once, in index order, so both are
		// read directly and the mask is set to 0b11 without any per-key check.
		if (composite.decodeSequentially()) {
			nm_ = composite.decodeNullableSerializableElement(descriptor,0, StringSerializer, null)
			style_ = composite.decodeNullableSerializableElement(descriptor,1, fentevia.text.codecs.TextStyleSerializer, null)
			sealed = 0b11
		} else {
			var finished : Boolean = false
			while (!finished) {
				when(val index = composite.decodeElementIndex(descriptor)) {
					0 -> {
						// The value read so far is passed as the previous value, so a repeated key
						// goes through the decoder again instead of raising an error.
						nm_ = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, nm_)
						sealed = sealed or 0b01
					}
					1 -> {
						style_ = composite.decodeNullableSerializableElement(descriptor, 1, fentevia.text.codecs.TextStyleSerializer, style_)
						sealed = sealed or 0b10
					}
					-1 -> finished = true
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		return TextRange(sealed = sealed, name = nm_, style = style_)
	}

	override fun serialize(encoder: Encoder, value: TextRange) {
		val descriptor: SerialDescriptor = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// A null name is written only when the format asks for defaults; otherwise the key is
		// omitted and decodes back to null.
		if (composite.shouldEncodeElementDefault(descriptor,0) || (value.name != null))
			composite.encodeNullableSerializableElement(descriptor,0, StringSerializer, value.name)
		if (composite.shouldEncodeElementDefault(descriptor,1) || (value.style != null))
			composite.encodeNullableSerializableElement(descriptor,1, fentevia.text.codecs.TextStyleSerializer, value.style)
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		EMPTY_SERIALIZER_ARRAY
}
