/*
 * Converts BezierValue to and from a four-element structure keyed "c", "i", "o" and "v" for
 * kotlinx.serialization. The descriptor fixes the index of each key, and childSerializers,
 * deserialize and serialize all rely on those same indexes 0 to 3. Reading builds a four-bit flags
 * value recording which keys were present and passes it to BezierValue as bitMask along with the
 * decoded fields. Writing skips a field that holds its empty value unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.fentevia.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BezierSerializer : GeneratedSerializer<BezierValue> {

    /**
     * Element order here defines the indexes: "c" is 0, "i" is 1, "o" is 2 and "v" is 3. Marking
     * each one optional lets input omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.fentevia.internal.helpers.Bezier",
        this,
        4
    ).apply {
        addElement("c", isOptional = true)
        addElement("i", isOptional = true)
        addElement("o", isOptional = true)
        addElement("v", isOptional = true)
    }

    /**
     * Array position must match descriptor index. Index 0 uses BooleanSerializer directly, while
     * indexes 1 to 3 take the matching entry of BezierValue.lazySerializers, the same entries
     * deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            BezierValue.lazySerializers[1].value,
            BezierValue.lazySerializers[2].value,
            BezierValue.lazySerializers[3].value,
        )
    }

    override fun deserialize(decoder: Decoder): BezierValue {
        val descriptor = this.descriptor
        // Bit n is set once element n has been read; for example, input with only "c" and "v"
        // gives 0b1 or 0b1000, which is 9.
        var flags = 0
        var c = false
        var i: List<Pair<Float, Float>>? = null
        var o: List<Pair<Float, Float>>? = null
        var v: List<Pair<Float, Float>>? = null



        decoder.beginStructure(descriptor).run {
            // In sequential mode the decoder supplies every element in index order, so all four
            // are read directly and flags becomes 15, with all four bits set.
            if (decodeSequentially()) {
                c = decodeBooleanElement(descriptor, 0)
                i = decodeSerializableElement(descriptor, 1, BezierValue.lazySerializers[1].value, i)
                o = decodeSerializableElement(descriptor, 2, BezierValue.lazySerializers[2].value, o)
                v = decodeSerializableElement(descriptor, 3, BezierValue.lazySerializers[3].value, v)
                flags = 15
            } else while (true) {
                when (val i0 = decodeElementIndex(descriptor)) {
                    0 -> {
                        c = decodeBooleanElement(descriptor, 0)
                        flags = flags or 1
                    }

                    1 -> {
                        // The value already held for this key is passed as previousValue, so a key
                        // that repeats in the input reaches the element serializer together with
                        // its earlier result.
                        i = decodeSerializableElement(descriptor, 1, BezierValue.lazySerializers[1].value, i)
                        flags = flags or 0b10
                    }

                    2 -> {
                        o = decodeSerializableElement(descriptor, 2, BezierValue.lazySerializers[2].value, o)
                        flags = flags or 0b100
                    }

                    3 -> {
                        v = decodeSerializableElement(descriptor, 3, BezierValue.lazySerializers[3].value, v)
                        flags = flags or 0b1000
                    }

                    // DECODE_DONE ends the loop; any other index outside 0 to 3 is not declared by
                    // the descriptor and fails with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i0)
                }
            }
            // endStructure must follow the last element read and come before the value is built,
            // closing the structure opened by beginStructure.
            endStructure(descriptor)
        }
        return BezierValue(
            bitMask = flags,
            closed = c,
            inTangents = i,
            outTangents = o,
            vertices = v
        )
    }

    override fun serialize(encoder: Encoder, value: BezierValue) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        with(value) {
            // shouldEncodeElementDefault reports whether the format wants default values written;
            // otherwise closed is written only when it is true.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.closed) {
                output.encodeBooleanElement(
                    descriptor = descriptor,
                    index = 0,
                    value = value.closed
                )
            }
            // The list is compared with an empty list, so an empty list is left out and a list
            // holding any point is written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.inTangents != emptyList<Any>()) {
                output.encodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = BezierValue.lazySerializers[1].value,
                    value = value.inTangents
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.outTangents != emptyList<Any>()) {
                output.encodeSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = BezierValue.lazySerializers[2].value,
                    value = value.outTangents
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.vertices != emptyList<Any>()) {
                output.encodeSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = BezierValue.lazySerializers[3].value,
                    value = value.vertices
                )
            }
            output.endStructure(descriptor)
        }
    }
}
