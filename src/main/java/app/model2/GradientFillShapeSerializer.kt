/*
 * Converts GradientFillShape to and from any kotlinx.serialization format as a structure named
 * "gf" with ten elements. The descriptor built in init fixes each element's index, and
 * childSerializers, deserialize and serialize all address elements by those same indices.
 * deserialize collects each element into a local, records one bit per element read, and hands the
 * mask and all ten values to the GradientFillShape constructor. serialize writes the four required
 * elements every time, and writes each optional one only when the format asks for defaults or the
 * value differs from its default. The paint element's serializer always comes from
 * GradientFillShape.lazyChildSerializers[9].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.model2

import app.fentevia.annotations.ClassAnnotation
import app.fentevia.paint.Paint
import app.fentevia.paint.PaintFactory
import app.fentevia.serializers.Extra
import app.fentevia.serializers.ExtraSerializer
import app.fentevia.serializers.Gradient
import app.fentevia.serializers.GradientSerializer
import app.fentevia.serializers.GradientType
import app.fentevia.serializers.GradientTypeSerializer
import app.fentevia.values.AnimatablePoint
import app.fentevia.values.AnimatablePointSerializer
import app.fentevia.values.AnimatableValue
import app.fentevia.values.AnimatableValueDefaults
import app.fentevia.values.AnimatableValueSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Being an object, one instance serves every call, and it keeps no state between calls apart from
 * the descriptor.
 */
object GradientFillShapeSerializer : GeneratedSerializer<GradientFillShape> {
    /**
     * Assigned once in init, after all ten elements and the class annotation have been added, so
     * callers never see a partly built descriptor.
     */
    override val descriptor: SerialDescriptor

    init {
        // Element names, their order and the optional flags must match childSerializers, both
        // decode paths, serialize and the GradientFillShape constructor. Index i is also bit 1 shl i in the
        // read mask. Only s, e, t and g (indices 4 to 7) are marked required.
        val builder = PluginGeneratedSerialDescriptor("gf", this, 10)
        builder.addElement("mn", true)
        builder.addElement("nm", true)
        builder.addElement("hd", true)
        builder.addElement("o", true)
        builder.addElement("s", false)
        builder.addElement("e", false)
        builder.addElement("t", false)
        builder.addElement("g", false)
        // Index 8, "r", carries the extra property: deserialize reads it with ExtraSerializer, and
        // serialize writes value.extra and leaves it out when it is null.
        builder.addElement("r", true)
        // Index 9, bit 512, holds the paint; it is optional, and on write it is left out when it
        // equals a freshly reset paint.
        builder.addElement("paint", true)
        // pushClassAnnotation attaches the annotation to the class as a whole, not to the "paint"
        // element added just before it.
        builder.pushClassAnnotation(ClassAnnotation(17))
        descriptor = builder
    }

    /**
     * GradientFillShape has no type parameters, so the inherited empty array is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * The order follows the descriptor indices. The nullable wrappers let elements 0, 1 and 8 hold
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        AnimatableValueSerializer,
        AnimatablePointSerializer,
        AnimatablePointSerializer,
        GradientTypeSerializer,
        GradientSerializer,
        ExtraSerializer.nullable,
        GradientFillShape.lazyChildSerializers[9].value
    )

    /**
     * Covers the unchecked casts of lazyChildSerializers[9].value to
     * DeserializationStrategy<Paint> on both decode paths.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GradientFillShape {
        var local0: String? = null
        var local1: String? = null
        // hd is a non-null Boolean, so an absent hd reaches the constructor as false with bit 2
        // clear.
        var local2: Boolean = false
        var local3: AnimatableValue? = null
        var local4: AnimatablePoint? = null
        var local5: AnimatablePoint? = null
        var local6: GradientType? = null
        var local7: Gradient? = null
        var local8: Extra? = null
        var local9: Paint? = null
        // bit mask of the elements that were read
        var relaxedLocalCount: Int = 0
        // This beginStructure is matched by the single endStructure after the loops, on both the
        // sequential and the indexed path.
        val input = decoder.beginStructure(descriptor)
        // The outer do-while(false) runs once; it only gives break@decode a target, so the
        // sequential path can skip the index loop.
        decode@do {
            // A format that promises all elements in descriptor order is read straight through.
            // Otherwise elements arrive by index in any order, may repeat, and may be absent.
            if (input.decodeSequentially()) {
                // The sequential path passes null as the previous value, because each element is
                // read exactly once.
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
                // Booleans take no previous value, so on the indexed path a repeated hd simply
                // overwrites the earlier one.
                local2 = input.decodeBooleanElement(
                    descriptor,
                    2
                )
                local3 = input.decodeSerializableElement(
                    descriptor,
                    3,
                    AnimatableValueSerializer,
                    null
                )
                local4 =
                    input.decodeSerializableElement(descriptor, 4, AnimatablePointSerializer, null)
                local5 =
                    input.decodeSerializableElement(descriptor, 5, AnimatablePointSerializer, null)
                // local6 is held as a GradientType, the same wrapper that serialize builds from
                // the raw kind code.
                local6 = input.decodeSerializableElement(descriptor, 6, GradientTypeSerializer, null)
                local7 =
                    input.decodeSerializableElement(descriptor, 7, GradientSerializer, null)
                local8 =
                    input.decodeNullableSerializableElement(descriptor, 8, ExtraSerializer, null)
                // The paint serializer is taken from GradientFillShape.lazyChildSerializers and cast without
                // a check. childSerializers, both decode paths and serialize all use this same
                // entry.
                local9 = input.decodeSerializableElement(
                    descriptor,
                    9,
                    GradientFillShape.lazyChildSerializers[9].value as DeserializationStrategy<Paint>,
                    null
                )
                // 1023 is 2^10 - 1, so all ten bits are set. The sequential path reads every
                // element in order and never checks which ones are present.
                relaxedLocalCount = 1023
                // Leaves the outer block at once, so decodeLoop below runs only for formats that
                // do not decode sequentially.
                break@decode
            }
            // This loop ends only on index -1 or on an exception; every case falls through to
            // continue@decodeLoop.
            decodeLoop@do {
                // -1 marks the end of the structure. Any index above 9 is rejected with
                // UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        break@decodeLoop
                    }

                    0 -> {
                        // The previous value is passed back in, so a serializer that supports
                        // merging can combine a repeated element with what was read before.
                        local0 = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            local0
                        )
                        // Each case ORs in 1 shl its index. For example, input holding only nm and
                        // s gives 2 or 16, a mask of 18.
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
                            AnimatablePointSerializer,
                            local4
                        )
                        // This method does not check whether the required elements are present.
                        // Input with only s, e, t and g yields the mask 16 + 32 + 64 + 128 = 240,
                        // and the absent elements stay null.
                        relaxedLocalCount = relaxedLocalCount or 16
                    }

                    5 -> {
                        local5 = input.decodeSerializableElement(
                            descriptor,
                            5,
                            AnimatablePointSerializer,
                            local5
                        )
                        relaxedLocalCount = relaxedLocalCount or 32
                    }

                    6 -> {
                        local6 =
                            input.decodeSerializableElement(descriptor, 6, GradientTypeSerializer, local6)
                        relaxedLocalCount = relaxedLocalCount or 64
                    }

                    7 -> {
                        local7 =
                            input.decodeSerializableElement(
                                descriptor,
                                7,
                                GradientSerializer,
                                local7
                            )
                        relaxedLocalCount = relaxedLocalCount or 128
                    }

                    8 -> {
                        local8 = input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            ExtraSerializer,
                            local8
                        )
                        relaxedLocalCount = relaxedLocalCount or 256
                    }

                    9 -> {
                        local9 = input.decodeSerializableElement(
                            descriptor,
                            9,
                            GradientFillShape.lazyChildSerializers[9].value as DeserializationStrategy<Paint>,
                            local9
                        )
                        // With all ten bits set the mask reaches 1023, the same value the
                        // sequential path assigns.
                        relaxedLocalCount = relaxedLocalCount or 512
                    }

                    else -> throw UnknownFieldException(index)
                }
                // Returns to decodeElementIndex for the next element.
                continue@decodeLoop
            } while (true)
        } while (false)
        // endStructure is called only after every element has been read. This leaves the decoder
        // positioned after this structure for the caller.
        input.endStructure(descriptor)
        // The mask goes first, and the remaining arguments follow descriptor index order. Locals
        // for elements that were never read are still null, or false for hd.
        return GradientFillShape(
            relaxedLocalCount,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9
        )
    }

    /**
     * Covers the cast of lazyChildSerializers[9].value to SerializationStrategy<Paint> for element
     * 9.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GradientFillShape) {
        // Opened here and closed by the endStructure at the end; all ten element writes must fall
        // between the two.
        val output = encoder.beginStructure(descriptor)
        // tmp0 to tmp5 each hold one optional element's write decision, and each is computed right
        // before its encode call.
        var tmp0: Boolean

        // An optional element is written only when the format asks for defaults or the value
        // differs from its default. The default is null for indices 0, 1 and 8 and false for index
        // 2.
        if (!output.shouldEncodeElementDefault(descriptor, 0)) {
            val tmp1: String? = value.matchName
            // This tmp1 is a block-local used for the matchName check; the var tmp1 declared below
            // is a separate flag for element 1.
            if (tmp1 != null) tmp0 = true else {
                tmp0 = false
            }
        } else tmp0 = true

        // When the format asks for defaults, a null matchName is still written, which
        // encodeNullableSerializableElement allows.
        if (tmp0) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.matchName
            )
        }
        var tmp1: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 1)) {
            val tmp2: String? = value.name
            if (tmp2 != null) tmp1 = true else {
                tmp1 = false
            }
        } else tmp1 = true

        // Same rule as element 0: a null name is written only when the format asks for defaults.
        if (tmp1) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.name
            )
        }
        var tmp2: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 2)) {
            val tmp3: Boolean = value.hidden
            if (tmp3) tmp2 = true else {
                tmp2 = false
            }
        } else tmp2 = true

        // A false hidden is written only when defaults are requested; a true one is always
        // written.
        if (tmp2) {
            output.encodeBooleanElement(
                descriptor,
                2,
                value.hidden
            )
        }
        var tmp3: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 3)) {
            val tmp4 = value.opacity
            // Opacity is compared with the shared default from AnimatableValueDefaults, so a
            // record with default opacity is written without o.
            val tmp5 = AnimatableValueDefaults.defaultValue(AnimatableValue.Companion)
            // The comparison uses equals, so an opacity equal to the default but held in another
            // instance is still left out.
            if (tmp4 != tmp5) tmp3 = true else {
                tmp3 = false
            }
        } else tmp3 = true

        if (tmp3) {
            // An opacity left out here reaches a later deserialize as a null local3 with bit 3
            // clear.
            output.encodeSerializableElement(
                descriptor,
                3,
                AnimatableValueSerializer,
                value.opacity
            )
        }
        // Elements 4 to 7 are required, so they are always written with no default check.
        output.encodeSerializableElement(
            descriptor,
            4,
            AnimatablePointSerializer,
            value.start
        )
        // start and end share AnimatablePointSerializer, as in childSerializers, and differ only
        // in their index, 4 or 5.
        output.encodeSerializableElement(
            descriptor,
            5,
            AnimatablePointSerializer,
            value.end
        )
        // kind holds a raw code, which is wrapped in GradientType because GradientTypeSerializer expects that
        // type.
        val kindCode = value.kind
        // Written on every call, because index 6 is required.
        output.encodeSerializableElement(
            descriptor,
            6,
            GradientTypeSerializer,
            GradientType(kindCode)
        )
        // Element 7, the gradient, is the last required element and is written unconditionally.
        output.encodeSerializableElement(
            descriptor,
            7,
            GradientSerializer,
            value.gradient
        )
        var tmp4: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 8)) {
            // A null extra is the default, so only a present extra is written unless defaults are
            // requested.
            val tmp5: Extra? = value.extra
            if (tmp5 != null) tmp4 = true else {
                tmp4 = false
            }
        } else tmp4 = true

        if (tmp4) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                ExtraSerializer,
                value.extra
            )
        }
        var tmp5: Boolean

        if (!output.shouldEncodeElementDefault(descriptor, 9)) {
            // a paint equal to a freshly created one is left out
            val paint: Paint = value.paint
            // A new reference paint is created on every serialize call. It is reset before the
            // comparison, so the check is always against the reset state.
            val tmp6: Paint = PaintFactory.create()
            tmp6.reset()
            // The comparison uses Paint's equality. An equal paint is left out, and a later
            // deserialize then leaves local9 null with bit 9 clear.
            if (paint != tmp6)
                tmp5 = true
            else {
                tmp5 = false
            }
        } else tmp5 = true

        if (tmp5) {
            output.encodeSerializableElement(
                descriptor,
                9,
                GradientFillShape.lazyChildSerializers[9].value as SerializationStrategy<Paint>,
                value.paint
            )
        }
        // Closes the structure opened at the start, after element 9, whether or not paint was
        // written.
        output.endStructure(descriptor)
    }
}
