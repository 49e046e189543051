/*
 * Encodes and decodes TrimPathShape for kotlinx.serialization under the serial name "tm", with
 * seven elements: n, mn, hd, s, e, o and m. The descriptor is built once at object init and used
 * by every call. deserialize fills one local per element and a presence mask, then passes both to
 * TrimPathShape's mask constructor, which applies defaults and the required check. serialize
 * writes the same indices in order and leaves out optional elements that hold their default,
 * unless the format asks for defaults. The file-level suppressions and opt-ins let it reach the
 * library's internal descriptor and serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.model2

import app.fentevia.annotations.ClassAnnotation
import app.fentevia.serializers.Mode
import app.fentevia.serializers.ModeSerializer
import app.fentevia.values.AnimatableValue
import app.fentevia.values.AnimatableValueSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TrimPathShapeSerializer : GeneratedSerializer<TrimPathShape> {
    /**
     * It is assigned once in init, before any encode or decode. The TrimPathShape mask constructor
     * also reads it when it passes required a descriptor.
     */
    override val descriptor: SerialDescriptor

    init {
        // Element order must match childSerializers, both decode paths, serialize and the
        // TrimPathShape constructor. s, e and o (indices 3 to 5) are required, and index i maps to
        // mask bit 1 shl i.
        val builder = PluginGeneratedSerialDescriptor("tm", this, 7)
        // The second argument marks the element optional: true lets it be absent, and false makes
        // s, e and o mandatory in the input.
        builder.addElement("n", true)
        builder.addElement("mn", true)
        builder.addElement("hd", true)
        builder.addElement("s", false)
        builder.addElement("e", false)
        builder.addElement("o", false)
        builder.addElement("m", true)
        // The annotation is carried on the descriptor, where formats that inspect class
        // annotations can read it.
        builder.pushClassAnnotation(ClassAnnotation(29))
        descriptor = builder
    }

    /**
     * TrimPathShape has no type parameters, so the inherited empty array is used.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * There is one entry per descriptor index, in the same order. Index 6 is ModeSerializer, so
     * mode travels as a Mode wrapper even though the class holds a Byte. The String entries are
     * nullable to match the optional n and mn.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        AnimatableValueSerializer,
        AnimatableValueSerializer,
        AnimatableValueSerializer,
        ModeSerializer
    )

    override fun deserialize(decoder: Decoder): TrimPathShape {
        // local0 to local6 follow descriptor indices 0 to 6; their starting values survive only
        // for elements the input lacks.
        var local0: String? = null
        var local1: String? = null
        var local2: Boolean = false
        var local3: AnimatableValue? = null
        var local4: AnimatableValue? = null
        var local5: AnimatableValue? = null
        var local6: Mode? = null
        // bit mask of the elements that were read
        var relaxedLocalCount: Int = 0
        // The returned decoder is bound to this descriptor. Every element read below goes through
        // it, and endStructure must be called on it afterwards.
        val input = decoder.beginStructure(descriptor)
        // The labelled do-while(false) runs once; it exists so the sequential branch can
        // break@decode past the index loop straight to endStructure.
        decode@do {
            // Formats that guarantee descriptor order are read in one pass. Otherwise elements
            // come by index in any order, and some may be missing or repeated.
            if (input.decodeSequentially()) {
                local0 = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    null
                )
                local1 = input.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    null
                )
                local2 = input.decodeBooleanElement(
                    descriptor,
                    2
                )
                local3 =
                    input.decodeSerializableElement(descriptor, 3, AnimatableValueSerializer, null)
                local4 =
                    input.decodeSerializableElement(descriptor, 4, AnimatableValueSerializer, null)
                local5 =
                    input.decodeSerializableElement(descriptor, 5, AnimatableValueSerializer, null)
                local6 = input.decodeSerializableElement(descriptor, 6, ModeSerializer, null)
                // 127 is 2^7 - 1, which covers all seven bits. The sequential path reads every
                // element without checking presence.
                relaxedLocalCount = 127
                break@decode
            }
            decodeLoop@do {
                // -1 ends the structure. Any index above 6 throws UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        break@decodeLoop
                    }

                    0 -> {
                        // The earlier value is passed back, so a serializer that supports merging
                        // can fold a repeated element into it.
                        local0 = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            local0
                        )
                        // Bits are set with or, so a repeated element leaves the mask unchanged.
                        // Input with n, s, e and o but no mn, hd or m gives 1 + 8 + 16 + 32 = 57,
                        // so enabled comes out false and mode takes its default.
                        relaxedLocalCount = relaxedLocalCount or 1
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            local1
                        )
                        relaxedLocalCount = relaxedLocalCount or 2
                    }

                    2 -> {
                        // decodeBooleanElement takes no earlier value, so a repeated hd simply
                        // overwrites local2.
                        local2 = input.decodeBooleanElement(descriptor, 2)
                        relaxedLocalCount = relaxedLocalCount or 4
                    }

                    3 -> {
                        local3 = input.decodeSerializableElement(
                            descriptor,
                            3,
                            AnimatableValueSerializer,
                            local3
                        )
                        relaxedLocalCount = relaxedLocalCount or 8
                    }

                    4 -> {
                        local4 = input.decodeSerializableElement(
                            descriptor,
                            4,
                            AnimatableValueSerializer,
                            local4
                        )
                        relaxedLocalCount = relaxedLocalCount or 16
                    }

                    5 -> {
                        local5 = input.decodeSerializableElement(
                            descriptor,
                            5,
                            AnimatableValueSerializer,
                            local5
                        )
                        relaxedLocalCount = relaxedLocalCount or 32
                    }

                    6 -> {
                        local6 =
                            input.decodeSerializableElement(descriptor, 6, ModeSerializer, local6)
                        relaxedLocalCount = relaxedLocalCount or 64
                    }

                    else -> throw UnknownFieldException(index)
                }
                // Only index -1 or a thrown exception leaves this loop; every known index comes
                // back here for the next element.
                continue@decodeLoop
            } while (true)
        } while (false)
        // endStructure runs after the last element so the decoder moves past this structure.
        input.endStructure(descriptor)
        // The mask goes first, then the values in descriptor index order. Elements that were never
        // read stay null, or false for hd.
        return TrimPathShape(
            relaxedLocalCount,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6
        )
    }

    /**
     * It writes through one encoder that is opened on the descriptor and closed at the end, so
     * every element must go out between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: TrimPathShape) {
        val output = encoder.beginStructure(descriptor)
        var tmp0: Boolean

        // Optional elements are skipped when they hold their default, unless the format asks for
        // defaults. The default is null for indices 0 and 1 and false for index 2.
        if (!output.shouldEncodeElementDefault(descriptor, 0)) {
            // When defaults are not forced, a null name is skipped and any non-null name is
            // written.
            val tmp1: String? = value.name
            if (tmp1 != null) tmp0 = true else {
                tmp0 = false
            }
        } else tmp0 = true

        // The element uses its nullable serializer, so a forced-default null name is written as a
        // null value.
        if (tmp0) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.name
            )
        }
        var tmp1: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 1)) {
            val tmp2: String? = value.label
            if (tmp2 != null) tmp1 = true else {
                tmp1 = false
            }
        } else tmp1 = true

        if (tmp1) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.label
            )
        }
        var tmp2: Boolean

        // Likewise, enabled is written only when it is true or when the format asks for defaults.
        if (!output.shouldEncodeElementDefault(descriptor, 2)) {
            val tmp3: Boolean = value.enabled
            if (tmp3) tmp2 = true else {
                tmp2 = false
            }
        } else tmp2 = true

        if (tmp2) {
            output.encodeBooleanElement(
                descriptor,
                2,
                value.enabled
            )
        }
        // start, end and offset are required and always written, with no default check.
        output.encodeSerializableElement(
            descriptor,
            3,
            AnimatableValueSerializer,
            value.start
        )
        output.encodeSerializableElement(
            descriptor,
            4,
            AnimatableValueSerializer,
            value.end
        )
        output.encodeSerializableElement(
            descriptor,
            5,
            AnimatableValueSerializer,
            value.offset
        )
        var tmp3: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 6)) {
            // mode 1 is the default and is left out
            val tmp4: Byte = 1.toByte()
            // mode is a Byte and is compared here with the Byte 1; any other value is written.
            if (value.mode != tmp4)
                tmp3 = true
            else {
                tmp3 = false
            }
        } else tmp3 = true

        if (tmp3) {
            // mode is stored as a Byte and wrapped in Mode because ModeSerializer expects that
            // type.
            output.encodeSerializableElement(
                descriptor,
                6,
                ModeSerializer,
                Mode(value.mode)
            )
        }
        // Closing the structure after index 6 ends the object in the output.
        output.endStructure(descriptor)
    }
}
