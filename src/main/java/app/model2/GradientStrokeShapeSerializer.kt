/*
 * Converts GradientStrokeShape to and from kotlinx.serialization formats as a fifteen-element
 * structure named "gs". deserialize reads either sequentially or by element index into locals,
 * tracks one bit per element read in seen, and passes the mask with all fifteen values to the
 * GradientStrokeShape constructor. serialize reads the shape's properties first, then always
 * writes the required width, start, end and gradient, and writes every optional element only when
 * it differs from its default or the format asks for defaults. Cap, join and trim travel as byte
 * codes inside the shape and as LineCap, LineJoin and TrimType objects in the encoded form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model2

import app.fentevia.serializers.LineJoinSerializer
import app.fentevia.serializers.LineJoin
import app.fentevia.serializers.LineCapSerializer
import app.fentevia.serializers.LineCap
import app.animation.AnimatableValue
import app.animation.AnimatableValueSerializer
import app.animation.AnimatableVector
import app.animation.AnimatableVectorSerializer
import app.animation.defaultValue
import app.core.TypeCode
import app.properties.Gradient
import app.properties.GradientSerializer
import app.properties.TrimType
import app.properties.TrimTypeSerializer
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A stateless object: the descriptor is its only state and is built once when the object
 * initializes.
 */
object GradientStrokeShapeSerializer : GeneratedSerializer<GradientStrokeShape> {
    /**
     * Element order fixes indices 0 to 14, which childSerializers, both decode branches and
     * serialize all use, so all four must change together. The required elements are "w", "s", "e"
     * and "g" (indices 7, 9, 10 and 13); the rest may be absent. Type code 18 is attached as a
     * class annotation.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gs", GradientStrokeShapeSerializer, 15).apply {
        addElement("mn", true)
        addElement("nm", true)
        addElement("hd", true)
        // Index 3, lc, is read into capping and written from value.lineCap; an absent lc leaves
        // capping null with bit 3 clear.
        addElement("lc", true)
        addElement("lj", true)
        // Index 5, ml, is a plain Float rather than an animated value, and is read with
        // decodeFloatElement.
        addElement("ml", true)
        addElement("o", true)
        addElement("w", false)
        // Index 8, d, holds the dashes list and is the only element whose serializer comes from
        // GradientStrokeShape.lazySerializers.
        addElement("d", true)
        addElement("s", false)
        addElement("e", false)
        // Indices 11 and 12, h and a, are nullable animated values read into hue and alpha.
        addElement("h", true)
        addElement("a", true)
        addElement("g", false)
        // Index 14, t, holds the trim code; serialize leaves it out when the code is 1.
        addElement("t", true)
        pushClassAnnotation(TypeCode(18))
    }

    /**
     * There is one serializer per element, in descriptor order. Element 8 takes
     * GradientStrokeShape.lazySerializers[8] made nullable, the same serializer the decode and encode paths
     * use for dashes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        LineCapSerializer,
        LineJoinSerializer,
        FloatSerializer,
        AnimatableValueSerializer.instance,
        AnimatableValueSerializer.instance,
        GradientStrokeShape.lazySerializers[8].value.nullable,
        AnimatableVectorSerializer.instance,
        AnimatableVectorSerializer.instance,
        AnimatableValueSerializer.instance.nullable,
        AnimatableValueSerializer.instance.nullable,
        GradientSerializer,
        TrimTypeSerializer
    )

    /**
     * GradientStrokeShape takes no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GradientStrokeShape {
        // Paired with the endStructure after both branches, so whenever decoding finishes without
        // an exception the decoder ends past this structure.
        val c = decoder.beginStructure(descriptor)
        // One bit per element that was read
        var seen = 0
        var matchName: String? = null
        var name: String? = null
        var hidden = false
        // Cap and join start as null, not as code 2, so an absent lc or lj reaches the constructor
        // as null, and its mask bit tells the constructor which case it has.
        var capping: LineCap? = null
        var joining: LineJoin? = null
        // Elements missing from the input keep these starting values: null for objects, false for
        // hidden and 0f for the miter limit.
        var miterLimit = 0f

        var opacity: AnimatableValue? = null
        var width: AnimatableValue? = null
        var dashes: List<Float>? = null
        var start: AnimatableVector? = null
        var end: AnimatableVector? = null
        var hue: AnimatableValue? = null
        var alpha: AnimatableValue? = null
        var gradient: Gradient? = null
        var trim: TrimType? = null

        // A sequential decoder delivers all fifteen elements in order, so the mask becomes 32767,
        // with bits 0 through 14 set.
        if (c.decodeSequentially()) {
            matchName = c.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            name = c.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            hidden = c.decodeBooleanElement(descriptor, 2)
            capping = c.decodeSerializableElement(descriptor, 3, LineCapSerializer, null)
            joining = c.decodeSerializableElement(descriptor, 4, LineJoinSerializer, null)
            miterLimit = c.decodeFloatElement(descriptor, 5)
            opacity = c.decodeSerializableElement(descriptor, 6, AnimatableValueSerializer.instance, null)
            width = c.decodeSerializableElement(descriptor, 7, AnimatableValueSerializer.instance, null)
            // dashes goes through the nullable path, so an explicit null in the input is accepted
            // for d.
            dashes = c.decodeNullableSerializableElement(descriptor, 8, GradientStrokeShape.lazySerializers[8].value, null)
            start = c.decodeSerializableElement(descriptor, 9, AnimatableVectorSerializer.instance, null)
            end = c.decodeSerializableElement(descriptor, 10, AnimatableVectorSerializer.instance, null)
            hue = c.decodeNullableSerializableElement(descriptor, 11, AnimatableValueSerializer.instance, null)
            alpha = c.decodeNullableSerializableElement(descriptor, 12, AnimatableValueSerializer.instance, null)
            gradient = c.decodeSerializableElement(descriptor, 13, GradientSerializer, null)
            trim = c.decodeSerializableElement(descriptor, 14, TrimTypeSerializer, null)
            seen = 32767
        } else {
            // all turns false only on DECODE_DONE; an unknown index leaves the loop by exception
            // instead.
            var all = true
            while (all) {
                // Elements may come in any order or be missing, and index n sets bit n; for
                // example "d", index 8, sets 0x100. A repeated index hands the earlier value back
                // to its serializer. Any index above 14 throws UnknownFieldException.
                when (val idx = c.decodeElementIndex(descriptor)) {
                    // DECODE_DONE is -1, the end-of-structure signal.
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
                        // A Boolean has no previous value to merge, so a repeated hd overwrites
                        // the earlier one.
                        hidden = c.decodeBooleanElement(descriptor, idx)
                        seen = seen or 4
                    }
                    3 -> {
                        capping = c.decodeSerializableElement(descriptor, idx, LineCapSerializer, capping)
                        seen = seen or 8
                    }
                    4 -> {
                        joining = c.decodeSerializableElement(descriptor, idx, LineJoinSerializer, joining)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // As with hd, a repeated ml replaces the earlier float.
                        miterLimit = c.decodeFloatElement(descriptor, idx)
                        seen = seen or 0x20
                    }
                    6 -> {
                        opacity = c.decodeSerializableElement(descriptor, idx, AnimatableValueSerializer.instance, opacity)
                        seen = seen or 0x40
                    }
                    7 -> {
                        width = c.decodeSerializableElement(descriptor, idx, AnimatableValueSerializer.instance, width)
                        seen = seen or 0x80
                    }
                    8 -> {
                        dashes = c.decodeNullableSerializableElement(descriptor, idx, GradientStrokeShape.lazySerializers[8].value, dashes)
                        seen = seen or 0x100
                    }
                    9 -> {
                        start = c.decodeSerializableElement(descriptor, idx, AnimatableVectorSerializer.instance, start)
                        seen = seen or 0x200
                    }
                    10 -> {
                        end = c.decodeSerializableElement(descriptor, idx, AnimatableVectorSerializer.instance, end)
                        seen = seen or 0x400
                    }
                    11 -> {
                        hue = c.decodeNullableSerializableElement(descriptor, idx, AnimatableValueSerializer.instance, hue)
                        seen = seen or 0x800
                    }
                    12 -> {
                        alpha = c.decodeNullableSerializableElement(descriptor, idx, AnimatableValueSerializer.instance, alpha)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        gradient = c.decodeSerializableElement(descriptor, idx, GradientSerializer, gradient)
                        // With only the required w, s, e and g present, the mask is 0x80 or 0x200
                        // or 0x400 or 0x2000, which is 0x2680 (9856).
                        seen = seen or 0x2000
                    }
                    14 -> {
                        trim = c.decodeSerializableElement(descriptor, idx, TrimTypeSerializer, trim)
                        // Bit 14 is the highest; all fifteen bits together give 0x7FFF, the 32767
                        // of the sequential branch.
                        seen = seen or 0x4000
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // Called only after either branch completes, so every element has been consumed.
        c.endStructure(descriptor)

        // The mask is passed along with the values, so GradientStrokeShape receives which of the fifteen
        // elements were present in the input.
        return GradientStrokeShape(
            seen, matchName, name, hidden,
            capping, joining, miterLimit, opacity,
            width, dashes, start, end, hue, alpha,
            gradient, trim
        )
    }

    /**
     * All properties are read before beginStructure; only the writes happen inside the structure.
     */
    override fun serialize(encoder: Encoder, value: GradientStrokeShape) {
        val width = value.width
        // A miterLimit of -0f compares below 0f, so it is written even though -0f == 0f is true.
        val miterLimit = value.miterLimit
        // Cap, join and trim are held as byte codes. They are compared as bytes and wrapped again
        // in LineCap, LineJoin or TrimType for writing.
        val lineCap = value.lineCap.value
        val lineJoin = value.lineJoin.value
        val hidden = value.hidden
        val name = value.name
        val matchName = value.matchName

        // Opened here and closed at the end; the writes follow descriptor index order, 0 to 14.
        val d = encoder.beginStructure(descriptor)

        // An optional element is left out when it equals its default, unless the encoder asks for
        // defaults. The defaults checked are a null match name and name, hidden false, cap and
        // join code 2, miter limit 0f, the default opacity value, null dashes, hue and alpha, and
        // trim code 1.
        if (d.shouldEncodeElementDefault(descriptor, 0) || matchName != null) d.encodeNullableSerializableElement(descriptor, 0, StringSerializer, matchName)
        if (d.shouldEncodeElementDefault(descriptor, 1) || name != null) d.encodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
        if (d.shouldEncodeElementDefault(descriptor, 2) || hidden) d.encodeBooleanElement(descriptor, 2, hidden)
        // Cap code 2 is the default and is left out; any other code, say 1, is written as
        // LineCap(1).
        if (d.shouldEncodeElementDefault(descriptor, 3) || lineCap != 2.toByte()) d.encodeSerializableElement(descriptor, 3, LineCapSerializer, LineCap(lineCap))
        // Join uses the same default code 2 as cap.
        if (d.shouldEncodeElementDefault(descriptor, 4) || lineJoin != 2.toByte()) d.encodeSerializableElement(descriptor, 4, LineJoinSerializer, LineJoin(lineJoin))
        // The miter limit is tested with compareTo rather than ==, so any value whose comparison
        // with 0f is nonzero gets written.
        if (d.shouldEncodeElementDefault(descriptor, 5) || miterLimit.compareTo(0f) != 0) d.encodeFloatElement(descriptor, 5, miterLimit)
        // Opacity is compared by equals with AnimatableValue.defaultValue(), so an equal value
        // held in another instance is left out too.
        if (d.shouldEncodeElementDefault(descriptor, 6) || value.opacity != AnimatableValue.defaultValue()) d.encodeSerializableElement(descriptor, 6, AnimatableValueSerializer.instance, value.opacity)
        // Width is required, so it is written unconditionally, as are start, end and gradient
        // below.
        d.encodeSerializableElement(descriptor, 7, AnimatableValueSerializer.instance, width)
        // Dashes are left out when null; when defaults are requested, a null is written through
        // the nullable encoder.
        if (d.shouldEncodeElementDefault(descriptor, 8) || value.dashes != null) d.encodeNullableSerializableElement(descriptor, 8, GradientStrokeShape.lazySerializers[8].value, value.dashes)
        // start and end, indices 9 and 10, are required and are written without a default check.
        d.encodeSerializableElement(descriptor, 9, AnimatableVectorSerializer.instance, value.start)
        d.encodeSerializableElement(descriptor, 10, AnimatableVectorSerializer.instance, value.end)
        if (d.shouldEncodeElementDefault(descriptor, 11) || value.hue != null) d.encodeNullableSerializableElement(descriptor, 11, AnimatableValueSerializer.instance, value.hue)
        // Hue and alpha follow the same null-default rule as dashes.
        if (d.shouldEncodeElementDefault(descriptor, 12) || value.alpha != null) d.encodeNullableSerializableElement(descriptor, 12, AnimatableValueSerializer.instance, value.alpha)
        d.encodeSerializableElement(descriptor, 13, GradientSerializer, value.gradient)
        // Trim code 1 is left out, while a code of 2 is written as TrimType(2). The 1 is the same
        // value Byte.Default returns.
        if (d.shouldEncodeElementDefault(descriptor, 14) || value.trim.value != 1.toByte()) d.encodeSerializableElement(descriptor, 14, TrimTypeSerializer, TrimType(value.trim.value))

        // Closes the structure after the last index, 14.
        d.endStructure(descriptor)
    }

}
