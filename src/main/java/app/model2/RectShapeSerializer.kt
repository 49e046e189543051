/*
 * Converts RectShape to and from kotlinx.serialization formats as a seven-element structure named
 * "rc". deserialize fills locals either in one sequential pass or by element index, marks each
 * element read in a bit mask, and gives the mask and the seven values to the RectShape
 * constructor. serialize writes the required s on every call, and writes each optional element
 * only when the format asks for defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model2

import app.animation.AnimatableValue
import app.animation.AnimatableValueSerializer
import app.animation.AnimatableVector
import app.animation.AnimatableVectorSerializer
import app.animation.defaultVector
import app.core.TypeCode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A stateless object; its descriptor is built once and shared by every call.
 */
object RectShapeSerializer : GeneratedSerializer<RectShape> {
    /**
     * The element order here fixes each field's index. childSerializers, both decode branches and
     * serialize all use indices 0 to 6, so adding or reordering a name means changing all four.
     * Only "s" is required; the other elements may be absent from the input. Type code 23 is
     * attached as a class annotation.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("rc", RectShapeSerializer, 7).apply {
        addElement("mn", true)
        addElement("nm", true)
        addElement("hd", true)
        // Index 3, d, is a plain Int, read with decodeIntElement into direction.
        addElement("d", true)
        addElement("p", true)
        addElement("s", false)
        // Index 6, r, is read into setter and written from value.reference, with nullable encoding
        // on both sides.
        addElement("r", true)
        pushClassAnnotation(TypeCode(23))
    }

    /**
     * There is one serializer per element, in descriptor order. The nullable wrappers match the
     * elements that may hold null: 0, 1 and 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        IntSerializer,
        AnimatableVectorSerializer.instance,
        AnimatableVectorSerializer.instance,
        AnimatableValueSerializer.instance.nullable,
    )

    /**
     * RectShape has no type parameters, so the empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RectShape {
        // Matched by the endStructure after both branches.
        val c = decoder.beginStructure(descriptor)
        // One bit per element that was read
        var seen = 0
        var matchName: String? = null
        var name: String? = null
        var hidden = false
        // An absent d leaves 0 here, while serialize treats 1 as the default; bit 3 of the mask
        // tells the constructor whether d was read.
        var direction = 0
        var primary: AnimatableVector? = null
        var secondary: AnimatableVector? = null
        var setter: AnimatableValue? = null

        // A sequential decoder delivers every element in index order, so all seven are read and
        // the mask is set to 127, which is bits 0 through 6.
        if (c.decodeSequentially()) {
            matchName = c.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            name = c.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            hidden = c.decodeBooleanElement(descriptor, 2)
            direction = c.decodeIntElement(descriptor, 3)
            primary = c.decodeSerializableElement(descriptor, 4, AnimatableVectorSerializer.instance, null)
            secondary = c.decodeSerializableElement(descriptor, 5, AnimatableVectorSerializer.instance, null)
            setter = c.decodeNullableSerializableElement(descriptor, 6, AnimatableValueSerializer.instance, null)
            seen = 127
        } else {
            // all turns false only on DECODE_DONE.
            var all = true
            while (all) {
                // Elements may arrive in any order or not at all, and each read sets bit n for
                // index n. A repeated index passes the earlier value back to its serializer. An
                // index outside 0 to 6 throws UnknownFieldException.
                when (val idx = c.decodeElementIndex(descriptor)) {
                    // DECODE_DONE is -1, the end of the structure.
                    CompositeDecoder.DECODE_DONE -> all = false
                    0 -> {
                        matchName = c.decodeNullableSerializableElement(descriptor, idx, StringSerializer, matchName)
                        seen = seen or 1
                    }
                    1 -> {
                        name = c.decodeNullableSerializableElement(descriptor, idx, StringSerializer, name)
                        seen = seen or 2
                    }
                    2 -> {
                        // Booleans take no previous value, so a repeated hd overwrites the earlier
                        // one.
                        hidden = c.decodeBooleanElement(descriptor, idx)
                        seen = seen or 4
                    }
                    3 -> {
                        direction = c.decodeIntElement(descriptor, idx)
                        seen = seen or 8
                    }
                    4 -> {
                        primary = c.decodeSerializableElement(descriptor, idx, AnimatableVectorSerializer.instance, primary)
                        seen = seen or 0x10
                    }
                    5 -> {
                        secondary = c.decodeSerializableElement(descriptor, idx, AnimatableVectorSerializer.instance, secondary)
                        // For example, input with only p and s sets 0x10 and 0x20, a mask of 48.
                        seen = seen or 0x20
                    }
                    6 -> {
                        setter = c.decodeNullableSerializableElement(descriptor, idx, AnimatableValueSerializer.instance, setter)
                        // Bit 6 is the highest; all seven bits together give 127, the value the
                        // sequential branch assigns.
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // Runs only after every element has been consumed.
        c.endStructure(descriptor)

        // The mask travels with the values and records which fields came from input rather than
        // from the local starting values (null, false or 0).
        return RectShape(seen, matchName, name, hidden, direction, primary, secondary, setter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RectShape) {
        // Opened here and closed at the end; elements are written in index order, 0 to 6.
        val d = encoder.beginStructure(descriptor)

        // matchName

        if (d.shouldEncodeElementDefault(descriptor, 0) || value.matchName != null) {
            // When defaults are requested, a null matchName is still written through the nullable
            // encoder.
            d.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.matchName)
        }
        // name

        if (d.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            d.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        // hidden

        if (d.shouldEncodeElementDefault(descriptor, 2) || value.hidden) {
            // A false hidden is written only when defaults are requested.
            d.encodeBooleanElement(descriptor, 2, value.hidden)
        }
        // direction

        if (d.shouldEncodeElementDefault(descriptor, 3) || value.direction != 1) {
            // Direction 1 is left out, while 0, the value deserialize leaves when d is absent, is
            // written.
            d.encodeIntElement(descriptor, 3, value.direction)
        }
        // primary

        if (d.shouldEncodeElementDefault(descriptor, 4) || value.primary != AnimatableVector.defaultVector()) {
            // Compared by equals with AnimatableVector.defaultVector(). After this, secondary, the
            // required s, is written with no check.
            d.encodeSerializableElement(descriptor, 4, AnimatableVectorSerializer.instance, value.primary)
        }
        // secondary

        d.encodeSerializableElement(descriptor, 5, AnimatableVectorSerializer.instance, value.secondary)

        // reference

        if (d.shouldEncodeElementDefault(descriptor, 6) || value.reference != null) {
            // A null reference is left out unless defaults are requested.
            d.encodeNullableSerializableElement(descriptor, 6, AnimatableValueSerializer.instance, value.reference)
        }

        // Closes the structure after index 6.
        d.endStructure(descriptor)
    }

}
