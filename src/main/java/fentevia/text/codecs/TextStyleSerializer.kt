/*
 * Converts a TextStyle to and from a fourteen-element structure keyed by short names, one element
 * for each nullable field of TextStyle. Colour elements go through ColorSerializer and all other
 * elements through AnimatableValueSerializer. Decoding fills one nullable local per element,
 * records each key read as one bit of a mask, and then builds TextStyle from the locals and that
 * mask. Encoding writes each non-null field under the same index and skips null fields unless the
 * format asks for defaults. The descriptor's element order, the serializer types in
 * childSerializers, the decode branches and the encode calls must all stay aligned index by index.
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
import fentevia.values.AnimatableValue
import fentevia.values.AnimatableValueSerializer
import fentevia.values.ColorSerializer
import fentevia.values.ColorValue

object TextStyleSerializer : GeneratedSerializer<TextStyle> {
	/**
	 * Each addElement call takes the next index, from "sw" at 0 to "bl" at 13, and elementsCount
	 * must equal the number of calls. The true flag marks each element optional, so input may omit
	 * any key.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			serialName = "io.github.alexzhirkevich.fentevia.internal.helpers.text.TextStyle", generatedSerializer = this, elementsCount = 14).
		apply {
			addElement("sw", true)
			addElement("sc", true)
			addElement("sh", true)
			addElement("ss", true)
			addElement("sb", true)
			addElement("o", true)
			addElement("fc", true)
			addElement("fh", true)
			addElement("fs", true)
			addElement("fb", true)
			addElement("fo", true)
			addElement("t", true)
			addElement("ls", true)
			addElement("bl", true)
		}

	/**
	 * Entries are in descriptor index order. Only positions 1 and 6 hold ColorSerializer, which
	 * matches the two ColorValue locals in deserialize.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(AnimatableValueSerializer.nullable, ColorSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, ColorSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable, AnimatableValueSerializer.nullable)

	override fun deserialize(decoder: Decoder): TextStyle {
		// Every local starts as null, so any key missing from the input reaches the TextStyle
		// constructor as null.
		var sw_: AnimatableValue? = null
		var sc: ColorValue? = null
		var sh: AnimatableValue? = null
		var ss: AnimatableValue? = null
		var sb: AnimatableValue? = null
		var o: AnimatableValue? = null
		var fc: ColorValue? = null
		var fh: AnimatableValue? = null
		var fs: AnimatableValue? = null
		var fb: AnimatableValue? = null
		var fo: AnimatableValue? = null
		var t: AnimatableValue? = null
		var ls: AnimatableValue? = null
		var bl: AnimatableValue? = null
		// bit mask of the elements present in the input
		var sealed: Int = 0
		val descriptor: SerialDescriptor = descriptor
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// A sequential format supplies all fourteen elements in index order, so each one is read
		// once with no earlier value to pass. No key lookup happens on this path.
		if (composite.decodeSequentially()) {
			sw_ = composite.decodeNullableSerializableElement(descriptor,0, AnimatableValueSerializer, null)
			sc = composite.decodeNullableSerializableElement(descriptor,1, ColorSerializer, null)
			sh = composite.decodeNullableSerializableElement(descriptor,2, AnimatableValueSerializer, null)
			ss = composite.decodeNullableSerializableElement(descriptor,3, AnimatableValueSerializer, null)
			sb = composite.decodeNullableSerializableElement(descriptor,4, AnimatableValueSerializer, null)
			o = composite.decodeNullableSerializableElement(descriptor,5, AnimatableValueSerializer, null)
			fc = composite.decodeNullableSerializableElement(descriptor,6, ColorSerializer, null)
			fh = composite.decodeNullableSerializableElement(descriptor,7, AnimatableValueSerializer, null)
			fs = composite.decodeNullableSerializableElement(descriptor,8, AnimatableValueSerializer, null)
			fb = composite.decodeNullableSerializableElement(descriptor,9, AnimatableValueSerializer, null)
			fo = composite.decodeNullableSerializableElement(descriptor,10, AnimatableValueSerializer, null)
			t = composite.decodeNullableSerializableElement(descriptor,11, AnimatableValueSerializer, null)
			ls = composite.decodeNullableSerializableElement(descriptor,12, AnimatableValueSerializer, null)
			bl = composite.decodeNullableSerializableElement(descriptor,13, AnimatableValueSerializer, null)
			// All fourteen low bits are set, which is 16383, because every element was read on
			// this path.
			sealed = 0b11111111111111
		} else {
			var finished : Boolean = false
			while (!finished) {
				// Keys may arrive in any order and may repeat. A repeated key passes the value
				// already held, so the decoder can replace or combine it.
				when(val index = composite.decodeElementIndex(descriptor)) {
					0 -> {
						sw_ = composite.decodeNullableSerializableElement(descriptor, 0, AnimatableValueSerializer, sw_)
						// Element i sets bit i, which is the same as 1 shl i. Bit 0 here stands
						// for "sw".
						sealed = sealed or 0b00000000000001
					}
					1 -> {
						// This is one of only two branches that decode into ColorValue. Changing a
						// field's type means updating this branch, childSerializers and serialize
						// together.
						sc = composite.decodeNullableSerializableElement(descriptor, 1, ColorSerializer, sc)
						sealed = sealed or 0b00000000000010
					}
					2 -> {
						sh = composite.decodeNullableSerializableElement(descriptor, 2, AnimatableValueSerializer, sh)
						sealed = sealed or 0b00000000000100
					}
					3 -> {
						ss = composite.decodeNullableSerializableElement(descriptor, 3, AnimatableValueSerializer, ss)
						sealed = sealed or 0b00000000001000
					}
					4 -> {
						sb = composite.decodeNullableSerializableElement(descriptor, 4, AnimatableValueSerializer, sb)
						sealed = sealed or 0b00000000010000
					}
					5 -> {
						o = composite.decodeNullableSerializableElement(descriptor, 5, AnimatableValueSerializer, o)
						sealed = sealed or 0b00000000100000
					}
					6 -> {
						fc = composite.decodeNullableSerializableElement(descriptor, 6, ColorSerializer, fc)
						sealed = sealed or 0b00000001000000
					}
					7 -> {
						fh = composite.decodeNullableSerializableElement(descriptor, 7, AnimatableValueSerializer, fh)
						sealed = sealed or 0b00000010000000
					}
					8 -> {
						fs = composite.decodeNullableSerializableElement(descriptor, 8, AnimatableValueSerializer, fs)
						sealed = sealed or 0b00000100000000
					}
					9 -> {
						fb = composite.decodeNullableSerializableElement(descriptor, 9, AnimatableValueSerializer, fb)
						sealed = sealed or 0b00001000000000
					}
					10 -> {
						fo = composite.decodeNullableSerializableElement(descriptor, 10, AnimatableValueSerializer, fo)
						sealed = sealed or 0b00010000000000
					}
					11 -> {
						t = composite.decodeNullableSerializableElement(descriptor, 11, AnimatableValueSerializer, t)
						sealed = sealed or 0b00100000000000
					}
					12 -> {
						ls = composite.decodeNullableSerializableElement(descriptor, 12, AnimatableValueSerializer, ls)
						sealed = sealed or 0b01000000000000
					}
					13 -> {
						bl = composite.decodeNullableSerializableElement(descriptor, 13, AnimatableValueSerializer, bl)
						// Bit 13 is the highest bit used, so the mask fits easily in an Int.
						sealed = sealed or 0b10000000000000
					}
					-1 -> finished = true
					else -> throw UnknownFieldException(index)
				}
			}
		}
		// This closes the structure opened by beginStructure above. Each beginStructure needs a
		// matching endStructure on the same decoder.
		composite.endStructure(descriptor)
		// Locals map to constructor parameters here only by name. For example, input holding just
		// "fc" and "t" sets bits 6 and 11, giving a mask of 64 + 2048 = 2112, with fillColor and
		// tracking set and all other fields null.
		return TextStyle(sealed = sealed, strokeWidth = sw_, strokeColor = sc, strokeHue = sh, strokeSaturation = ss, strokeBrightness = sb, opacity = o, fillColor = fc, fillHue = fh, fillSaturation = fs, fillBrightness = fb, fillOpacity = fo, tracking = t, lineSpacing = ls, baseline = bl)
	}

	override fun serialize(encoder: Encoder, value: TextStyle) {
		val descriptor: SerialDescriptor = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// Each field is written only if it is non-null or the format asks to encode defaults. With
		// defaults off, null fields produce no key at all, and deserialize then turns that missing
		// key back into null.
		if (composite.shouldEncodeElementDefault(descriptor,0) || (value.strokeWidth != null))
			composite.encodeNullableSerializableElement(descriptor,0, AnimatableValueSerializer, value.strokeWidth)
		if (composite.shouldEncodeElementDefault(descriptor,1) || (value.strokeColor != null))
			composite.encodeNullableSerializableElement(descriptor,1, ColorSerializer, value.strokeColor)
		if (composite.shouldEncodeElementDefault(descriptor,2) || (value.strokeHue != null))
			composite.encodeNullableSerializableElement(descriptor,2, AnimatableValueSerializer, value.strokeHue)
		if (composite.shouldEncodeElementDefault(descriptor,3) || (value.strokeSaturation != null))
			composite.encodeNullableSerializableElement(descriptor,3, AnimatableValueSerializer, value.strokeSaturation)
		if (composite.shouldEncodeElementDefault(descriptor,4) || (value.strokeBrightness != null))
			composite.encodeNullableSerializableElement(descriptor,4, AnimatableValueSerializer, value.strokeBrightness)
		if (composite.shouldEncodeElementDefault(descriptor,5) || (value.opacity != null))
			composite.encodeNullableSerializableElement(descriptor,5, AnimatableValueSerializer, value.opacity)
		if (composite.shouldEncodeElementDefault(descriptor,6) || (value.fillColor != null))
			composite.encodeNullableSerializableElement(descriptor,6, ColorSerializer, value.fillColor)
		if (composite.shouldEncodeElementDefault(descriptor,7) || (value.fillHue != null))
			composite.encodeNullableSerializableElement(descriptor,7, AnimatableValueSerializer, value.fillHue)
		if (composite.shouldEncodeElementDefault(descriptor,8) || (value.fillSaturation != null))
			composite.encodeNullableSerializableElement(descriptor,8, AnimatableValueSerializer, value.fillSaturation)
		if (composite.shouldEncodeElementDefault(descriptor,9) || (value.fillBrightness != null))
			composite.encodeNullableSerializableElement(descriptor,9, AnimatableValueSerializer, value.fillBrightness)
		if (composite.shouldEncodeElementDefault(descriptor,10) || (value.fillOpacity != null))
			composite.encodeNullableSerializableElement(descriptor,10, AnimatableValueSerializer, value.fillOpacity)
		if (composite.shouldEncodeElementDefault(descriptor,11) || (value.tracking != null))
			composite.encodeNullableSerializableElement(descriptor,11, AnimatableValueSerializer, value.tracking)
		if (composite.shouldEncodeElementDefault(descriptor,12) || (value.lineSpacing != null))
			composite.encodeNullableSerializableElement(descriptor,12, AnimatableValueSerializer, value.lineSpacing)
		if (composite.shouldEncodeElementDefault(descriptor,13) || (value.baseline != null))
			composite.encodeNullableSerializableElement(descriptor,13, AnimatableValueSerializer, value.baseline)
		// All elements must be written between beginStructure and this call. The indices used
		// above must match the descriptor.
		composite.endStructure(descriptor)
	}

	/**
	 * TextStyle takes no type arguments, so no serializers are supplied for them.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		EMPTY_SERIALIZER_ARRAY
}
