/*
 * Converts MaskValue to and from a seven-element structure keyed "inv", "pt", "o", "mode", "cl",
 * "x" and "nm" for kotlinx.serialization. The descriptor fixes each key's index from 0 to 6, and
 * childSerializers, deserialize and serialize must all use those indexes in the same order.
 * Reading fills one local per key and sets one bit in flags for each key read, then hands both to
 * MaskValue, with flags as bitMask. The mode is held as a String but passes through MaskMode and
 * MaskModeSerializer on both paths. Writing leaves out a field holding its default unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.fentevia.serializers

import animation.AnimatableValue
import animation.AnimatableValueSerializer
import animation.ShapePath
import animation.ShapePathSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MaskSerializer : GeneratedSerializer<MaskValue> {
    /**
     * Element order sets the indexes used below, from "inv" at 0 through "nm" at 6. All are
     * optional, so any key may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.github.alexzhirkevich.fentevia.internal.helpers.Mask", MaskSerializer, 7).apply {
            addElement("inv", isOptional = true)
            addElement("pt", isOptional = true)
            addElement("o", isOptional = true)
            addElement("mode", isOptional = true)
            addElement("cl", isOptional = true)
            addElement("x", isOptional = true)
            addElement("nm", isOptional = true)
        }

    /**
     * There is one entry per descriptor index, in the same order. Elements that may hold null get
     * the nullable form, while "inv" and "mode" use non-nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        ShapePathSerializer.nullable,
        AnimatableValueSerializer.nullable,
        MaskModeSerializer,
        BooleanSerializer.nullable,
        AnimatableValueSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MaskValue {
        // Each local keeps its starting value when its key is missing: false for inv and null for
        // every other element.
        var inv = false
        var pt: ShapePath? = null
        var o: AnimatableValue? = null
        var mode: String? = null
        var cl: Boolean? = null
        var x: AnimatableValue? = null
        var nm: String? = null


        val descriptor = this.descriptor
        // Bit n is set when element n is read; for example, input holding only "pt" and "nm" gives
        // 0b10 or 0b1000000, which is 66.
        var flags = 0
        decoder.beginStructure(descriptor).run {

            // Sequential decoding hands over every element in index order, so all seven are read
            // and flags becomes 127, with the seven low bits set.
            if (decodeSequentially()) {
                inv = decodeBooleanElement(descriptor, 0)
                pt = decodeNullableSerializableElement(descriptor, 1, ShapePathSerializer, pt)
                o = decodeNullableSerializableElement(descriptor, 2, AnimatableValueSerializer, o)
                // MaskModeSerializer works on MaskMode, so the current string is wrapped as the
                // previous value (or null if none has been read yet), and the mode string is taken
                // back out of the result.
                mode = decodeSerializableElement(
                    descriptor, 3, MaskModeSerializer, mode?.let(::MaskMode)
                ).mode
                cl = decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, cl)
                x = decodeNullableSerializableElement(descriptor, 5, AnimatableValueSerializer, x)
                nm = decodeNullableSerializableElement(descriptor, 6, StringSerializer, nm)
                flags = 127
            } else while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        inv = decodeBooleanElement(descriptor, 0)
                        flags = flags or 0b1
                    }
                    1 -> {
                        // The value already held for the key goes in as previousValue, so a key
                        // that appears twice reaches the serializer along with its first result.
                        pt = decodeNullableSerializableElement(descriptor, 1, ShapePathSerializer, pt)
                        flags = flags or 0b10
                    }
                    2 -> {
                        o = decodeNullableSerializableElement(descriptor, 2, AnimatableValueSerializer, o)
                        flags = flags or 0b100
                    }
                    3 -> {
                        mode = decodeSerializableElement(
                            descriptor, 3, MaskModeSerializer, mode?.let(::MaskMode)
                        ).mode
                        flags = flags or 0b1000
                    }
                    4 -> {
                        cl = decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, cl)
                        flags = flags or 0b10000
                    }
                    5 -> {
                        x = decodeNullableSerializableElement(descriptor, 5, AnimatableValueSerializer, x)
                        flags = flags or 0b100000
                    }
                    6 -> {
                        nm = decodeNullableSerializableElement(descriptor, 6, StringSerializer, nm)
                        flags = flags or 0b1000000
                    }
                    // DECODE_DONE ends the loop; any other index outside 0 to 6 is not declared by
                    // the descriptor and raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            // endStructure must close the structure after the last element and before MaskValue is
            // built.
            endStructure(descriptor)
        }
        return MaskValue(
            bitMask = flags,
            inverted = inv,
            path = pt,
            opacity = o,
            mode = mode,
            closed = cl,
            expansion = x,
            name = nm,
        )
    }

    override fun serialize(encoder: Encoder, value: MaskValue) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        with(value) {
            // Each element is written when the format asks for defaults. Otherwise inverted is
            // written only when true, and each nullable element only when it is not null.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.inverted) {
                output.encodeBooleanElement(
                    descriptor = descriptor,
                    index = 0,
                    value = value.inverted,
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.path != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = ShapePathSerializer,
                    value = value.path,
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.opacity != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = AnimatableValueSerializer,
                    value = value.opacity,
                )
            }
            // A mode equal to "i" is left out unless defaults are requested, while any other mode,
            // for example "a", is wrapped in MaskMode and written.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.mode != "i") {
                output.encodeSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = MaskModeSerializer,
                    value = MaskMode(value.mode),
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.closed != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    serializer = BooleanSerializer,
                    value = value.closed,
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.expansion != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 5,
                    serializer = AnimatableValueSerializer,
                    value = value.expansion,
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.name != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 6,
                    serializer = StringSerializer,
                    value = value.name,
                )
            }
            // Closes the structure opened by beginStructure only after all seven elements have
            // been considered.
            output.endStructure(descriptor)
        }
    }
}
