/*
 * Converts TextLayer to and from an 18-element keyed structure as a kotlinx.serialization
 * KSerializer. The descriptor built once in init fixes each key's index, and deserialize,
 * serialize and childSerializers all address elements by those indices. deserialize gathers each
 * element into a local and sets one bit per element read in a mask, then passes the mask to
 * TextLayer's constructor along with the values. serialize skips optional elements that hold their
 * default unless the format asks for defaults, and always writes "t". Elements 9, 11, 12 and 15
 * use untyped serializers from TextLayer.lazySerializers, so their values are cast in both
 * directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layer.serial

import app.fentevia.serializers.MaskValue
import annotations.SerialVersion
import app.fentevia.serializers.BlendMode
import app.fentevia.serializers.BlendModeSerializer
import app.fentevia.serializers.MatteMode
import app.fentevia.serializers.MatteModeSerializer
import app.fentevia.serializers.Transform
import app.fentevia.serializers.TransformSerializer
import fentevia.text.codecs.TextData
import fentevia.text.codecs.TextDataSerializer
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
 * Reads and writes TextLayer by element index. The key order fixed in init must match
 * childSerializers, both decode paths, the seen bits and serialize.
 */
@OptIn(InternalSerializationApi::class)
public object TextLayerSerializer : GeneratedSerializer<TextLayer> {
    /**
     * Set once at the end of init, after all elements and the SerialVersion annotation are added.
     * Every encode and decode call passes this same descriptor together with an element index.
     */
    override val descriptor: SerialDescriptor

    /**
     * An object's init runs on its first use, so the descriptor exists before any method below can
     * read it.
     */
    init {
        // Serial name "5" with 18 elements. Inserting or reordering a key shifts every later
        // index, so childSerializers, deserialize, the seen bits and serialize must all change
        // with it.
        val serialDescriptorBuilder = PluginGeneratedSerialDescriptor("5", this, 18)
        // A second argument of true marks a key optional. Every key except "t" may be absent from
        // the input.
        serialDescriptorBuilder.addElement("ks", true)
        // Element 1, read into the local index, with seen bit 2.
        serialDescriptorBuilder.addElement("ind", true)
        // Elements 2 to 4 ("ip", "op", "st") are read into inPoint, outPoint and startTime, with
        // seen bits 4, 8 and 16.
        serialDescriptorBuilder.addElement("ip", true)
        serialDescriptorBuilder.addElement("op", true)
        serialDescriptorBuilder.addElement("st", true)
        serialDescriptorBuilder.addElement("nm", true)
        // Element 6, stretch, is read and written as a primitive Float without a nullable wrapper.
        // Its seen bit is 64.
        serialDescriptorBuilder.addElement("sr", true)
        // Element 7, parentIndex, with seen bit 128.
        serialDescriptorBuilder.addElement("parent", true)
        // Element 8, isHidden, is read as a primitive Boolean that starts false. Its seen bit is
        // 256.
        serialDescriptorBuilder.addElement("hd", true)
        // Element 9, masksProperties, is the first of the four elements whose serializer comes
        // from TextLayer.lazySerializers. Its seen bit is 512.
        serialDescriptorBuilder.addElement("masksProperties", true)
        serialDescriptorBuilder.addElement("hasMask", true)
        // Elements 11 and 12 ("ef", "ao") also use lazySerializers and are read as non-null
        // values, with seen bits 2048 and 4096.
        serialDescriptorBuilder.addElement("ef", true)
        serialDescriptorBuilder.addElement("ao", true)
        // Elements 13 to 15 ("tt", "tp", "td") fill trackMatte, matteParent and
        // isTrackMatteSource. "td" is the fourth element served by lazySerializers.
        serialDescriptorBuilder.addElement("tt", true)
        serialDescriptorBuilder.addElement("tp", true)
        serialDescriptorBuilder.addElement("td", true)
        // Element 16, blendModeId, has seen bit 65536. serialize omits it when it equals
        // BlendMode(0).
        serialDescriptorBuilder.addElement("bm", true)
        // "t" is the only required key. It is element 17, and its seen bit is 131072 (1 shl 17).
        serialDescriptorBuilder.addElement("t", false)
        // Pushed onto the descriptor, so the version 14 annotation can be read through
        // descriptor.annotations.
        serialDescriptorBuilder.pushClassAnnotation(SerialVersion(version = 14))
        // The builder is itself the SerialDescriptor, and it is stored only after all 18 elements
        // and the class annotation have been added.
        this.descriptor = serialDescriptorBuilder
    }

    /**
     * Lists one serializer per element, position i for element i, and
     * PluginGeneratedSerialDescriptor takes its element descriptors from these. The casts to
     * KSerializer<Any> give .nullable the non-null type parameter it requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // lazySerializers is indexed by element index. Slots 9, 11, 12 and 15 must stay aligned
        // with "masksProperties", "ef", "ao" and "td".
        val kSerializers = TextLayer.lazySerializers
        // The nullable wrappers follow the decode calls below. "ks", "sr", "hd", "ef", "ao", "bm"
        // and "t" are read as non-null.
        return arrayOf(
            TransformSerializer,
            Int.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            Float.serializer(),
            Int.serializer().nullable,
            Boolean.serializer(),
            (kSerializers[9].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            kSerializers[11].value,
            kSerializers[12].value,
            MatteModeSerializer.nullable,
            Int.serializer().nullable,
            (kSerializers[15].value as KSerializer<Any>).nullable,
            BlendModeSerializer,
            TextDataSerializer,
        )
    }

    /**
     * Opens the structure and fills 18 locals, either in one sequential pass or by index lookups
     * until DECODE_DONE. It then closes the structure and builds TextLayer from the locals and the
     * seen mask. Locals start at null, 0.0f or false, so an absent key reaches TextLayer with that
     * starting value and its bit clear.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextLayer {
        // Opened with the class descriptor, so the format sees serial name "5" and the 18 keys.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once here. Each use reads .value from the entry at that element's own index.
        val kSerializers = TextLayer.lazySerializers
        // Bit i is set when element i is read. Input holding only "ks" and "t" gives 1 or 131072 =
        // 131073, and TextLayer receives this as seen0.
        var seen = 0
        // Null until "ks" is read. Because "ks" is decoded as non-null, it stays null only when
        // the key is absent.
        var transform: Transform? = null
        var index: Int? = null
        var inPoint: Float? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var name: String? = null
        // When "sr" is absent, this 0.0f reaches TextLayer with bit 64 clear.
        var stretch = 0.0f
        var parentIndex: Int? = null
        // False when "hd" is absent, with bit 256 clear.
        var isHidden = false
        var masksProperties: List<MaskValue>? = null
        var hasMask: Boolean? = null
        var effects: List<Effect<*>>? = null
        // "ao" is read as a Boolean through a lazy serializer. When it is absent, this stays false
        // and bit 4096 stays clear.
        var hasMotionBlur = false
        var trackMatte: MatteMode? = null
        var matteParent: Int? = null
        var isTrackMatteSource: Boolean? = null
        var blendModeId: BlendMode? = null
        // Null until "t" is read. Bit 131072 records whether that happened.
        var textData: TextData? = null
        // This is true only for formats that promise every element in index order. All 18 are then
        // read without index lookups, and the mask becomes 2^18 - 1 = 262143.
        if (compositeDecoder.decodeSequentially()) {
            // The sequential order is element order, 0 through 17. Each call passes its fixed
            // index and no previousValue.
            transform = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = TransformSerializer,
            )
            // A nullable read accepts an explicit null in the input as well as a value.
            index = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = Int.serializer(),
            )
            inPoint = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = Float.serializer(),
            )
            outPoint = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = Float.serializer(),
            )
            startTime = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                deserializer = Float.serializer(),
            )
            name = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = String.serializer(),
            )
            // "sr" and "hd" use primitive element reads, matching the non-null Float and Boolean
            // serializers listed in childSerializers.
            stretch = compositeDecoder.decodeFloatElement(
                descriptor = descriptor,
                index = 6,
            )
            parentIndex = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                deserializer = Int.serializer(),
            )
            isHidden = compositeDecoder.decodeBooleanElement(
                descriptor = descriptor,
                index = 8,
            )
            // The lazy serializer is untyped, so the result is cast back to the property type.
            masksProperties = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                deserializer = kSerializers[9].value,
            ) as List<MaskValue>?
            hasMask = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                deserializer = Boolean.serializer(),
            )
            // Read as non-null and cast, unlike "masksProperties" just above.
            effects = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 11,
                deserializer = kSerializers[11].value,
            ) as List<Effect<*>>
            // "ao" goes through a non-null lazy serializer with false as previousValue, and the
            // result is cast to Boolean.
            hasMotionBlur = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 12,
                deserializer = kSerializers[12].value,
                previousValue = false
            ) as Boolean
            // MatteModeSerializer is used directly here, not taken from the lazy table.
            trackMatte = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 13,
                deserializer = MatteModeSerializer,
            )
            matteParent = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 14,
                deserializer = Int.serializer(),
            )
            // A nullable read through lazy serializer 15, cast to Boolean?.
            isTrackMatteSource = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 15,
                deserializer = kSerializers[15].value,
            ) as Boolean?
            blendModeId = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 16,
                deserializer = BlendModeSerializer,
            )
            // "t" comes last in both the descriptor and this pass.
            textData = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 17,
                deserializer = TextDataSerializer,
            )
            // Every element was read in order.
            seen = 262143
        } else {
            // Stays true until decodeElementIndex reports DECODE_DONE. Keys may arrive in any
            // order.
            var reading = true
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE. Any other index outside 0..17 throws
                // UnknownFieldException. Keys absent from the input leave their bits clear and
                // their locals at the initial values.
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Each branch decodes its element and ORs in 1 shl its index. All branches except
                // "sr" and "hd" also pass the current local as previousValue.
                when (decodeElementIndex) {
                    -1 -> {
                        // Setting this flag is the only normal way out of the loop; an unknown
                        // index throws before it is reached.
                        reading = false
                    }
                    0 -> {
                        // A repeated key is decoded again with the earlier value as previousValue,
                        // and its bit is set again. Whether the two are merged or replaced is up
                        // to the element serializer.
                        transform = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = TransformSerializer,
                            previousValue = transform
                        )
                        // This is 1 shl 0. Bits only accumulate, so a repeated key leaves the mask
                        // unchanged.
                        seen = seen or 1
                    }
                    1 -> {
                        index = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = Int.serializer(),
                            previousValue = index
                        )
                        // This is 1 shl 1. The same pattern continues up to 131072 for "t".
                        seen = seen or 2
                    }
                    2 -> {
                        inPoint = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = Float.serializer(),
                            previousValue = inPoint
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        outPoint = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = Float.serializer(),
                            previousValue = outPoint
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        startTime = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = Float.serializer(),
                            previousValue = startTime
                        )
                        seen = seen or 16
                    }
                    5 -> {
                        name = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = String.serializer(),
                            previousValue = name
                        )
                        seen = seen or 32
                    }
                    6 -> {
                        // No previousValue is passed, so a repeated "sr" overwrites the earlier
                        // value.
                        stretch = compositeDecoder.decodeFloatElement(
                            descriptor = descriptor,
                            index = 6,
                        )
                        seen = seen or 64
                    }
                    7 -> {
                        parentIndex = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = Int.serializer(),
                            previousValue = parentIndex
                        )
                        seen = seen or 128
                    }
                    8 -> {
                        // A repeated "hd" likewise overwrites the earlier value.
                        isHidden = compositeDecoder.decodeBooleanElement(
                            descriptor = descriptor,
                            index = 8,
                        )
                        seen = seen or 256
                    }
                    9 -> {
                        masksProperties = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 9,
                            deserializer = kSerializers[9].value,
                            previousValue = masksProperties
                        ) as List<MaskValue>?
                        seen = seen or 512
                    }
                    10 -> {
                        hasMask = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 10,
                            deserializer = Boolean.serializer(),
                            previousValue = hasMask
                        )
                        seen = seen or 1024
                    }
                    11 -> {
                        // previousValue is the list from an earlier "ef", or null the first time.
                        effects = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 11,
                            deserializer = kSerializers[11].value,
                            previousValue = effects
                        ) as List<Effect<*>>
                        // 2048 is 1 shl 11, the bit for "ef".
                        seen = seen or 2048
                    }
                    12 -> {
                        // previousValue is false on the first "ao" and the earlier decoded value
                        // on a repeat.
                        hasMotionBlur = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 12,
                            deserializer = kSerializers[12].value,
                            previousValue = hasMotionBlur
                        ) as Boolean
                        seen = seen or 4096
                    }
                    13 -> {
                        trackMatte = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 13,
                            deserializer = MatteModeSerializer,
                            previousValue = trackMatte
                        )
                        seen = seen or 8192
                    }
                    14 -> {
                        matteParent = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 14,
                            deserializer = Int.serializer(),
                            previousValue = matteParent
                        )
                        seen = seen or 16384
                    }
                    15 -> {
                        isTrackMatteSource = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 15,
                            deserializer = kSerializers[15].value,
                            previousValue = isTrackMatteSource
                        ) as Boolean?
                        seen = seen or 32768
                    }
                    16 -> {
                        blendModeId = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 16,
                            deserializer = BlendModeSerializer,
                            previousValue = blendModeId
                        )
                        seen = seen or 65536
                    }
                    17 -> {
                        // A repeated "t" passes the first TextData as previousValue.
                        textData = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 17,
                            deserializer = TextDataSerializer,
                            previousValue = textData
                        )
                        // Setting this bit is what marks the required "t" as present in seen0.
                        seen = seen or 131072
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Must run after the loop and before TextLayer is built. It closes the structure opened by
        // beginStructure.
        compositeDecoder.endStructure(descriptor)
        // TextLayer gets the raw values together with the mask, so it can tell read elements from
        // unread ones.
        return TextLayer(
            seen0 = seen,
            transform = transform,
            index = index,
            inPoint = inPoint,
            outPoint = outPoint,
            startTime = startTime,
            name = name,
            stretch = stretch,
            parentIndex = parentIndex,
            isHidden = isHidden,
            masksProperties = masksProperties,
            hasMask = hasMask,
            effects = effects,
            hasMotionBlur = hasMotionBlur,
            trackMatte = trackMatte,
            matteParent = matteParent,
            isTrackMatteSource = isTrackMatteSource,
            blendModeId = blendModeId,
            textData = textData,
        )
    }

    /**
     * Writes elements in ascending index order, matching init, and every call passes the same
     * descriptor with its element's fixed index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TextLayer) {
        // Reads the descriptor once, and every element call below uses this same instance.
        val descriptor = this.descriptor
        // Paired with the endStructure call at the end. All element writes go through
        // compositeEncoder.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Properties are read into locals once. effects and textData are instead read from value
        // at the points where they are written.
        val blendModeId = value.blendModeId
        val isTrackMatteSource = value.isTrackMatteSource
        val matteParent = value.matteParent
        val trackMatte = value.trackMatte
        val hasMotionBlur = value.hasMotionBlur
        val hasMask = value.hasMask
        val masksProperties = value.masksProperties
        val isHidden = value.isHidden
        val parentIndex = value.parentIndex
        val stretch = value.stretch
        val name = value.name
        val startTime = value.startTime
        val outPoint = value.outPoint
        val inPoint = value.inPoint
        val index = value.index
        val transform = value.transform
        // The serializers for elements 9, 11, 12 and 15 come from here and are cast to each
        // element's type.
        val kSerializers = TextLayer.lazySerializers
        // Optional elements are written only when they differ from their defaults or defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || transform != Transform()) {
            // Skipped when transform equals a freshly built Transform(), so whether it is written
            // depends on Transform's equality.
            compositeEncoder.encodeSerializableElement(descriptor, 0, TransformSerializer, transform)
        }
        // Null is the omitted value for every nullable element. A present null is only written
        // when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || index != null) {
            // For example, index null with defaults off writes nothing for "ind", while index 3
            // writes 3.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), index)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || inPoint != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), inPoint)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || outPoint != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Float.serializer(), outPoint)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || startTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Float.serializer(), startTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), name)
        }
        // 1.0f is the omitted value. 1.0f is skipped and 0.5f is written, and because the
        // comparison is exact, 1.0000001f is written too.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || stretch != 1.0f) {
            // A primitive write, matching decodeFloatElement on the read side.
            compositeEncoder.encodeFloatElement(descriptor, 6, stretch)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || parentIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), parentIndex)
        }
        // False is omitted, so "hd" appears only when true or when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || isHidden) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, isHidden)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || masksProperties != null) {
            // The cast gives the untyped lazy serializer the List<MaskValue> type that
            // encodeNullableSerializableElement needs.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 9, kSerializers[9].value as SerializationStrategy<List<MaskValue>>, masksProperties
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || hasMask != null) {
            // hasMask has three states. Null is omitted, while false and true are both written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), hasMask)
        }
        // Uses structural list equality, so any empty list is omitted and a list with one effect
        // is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.effects != emptyList<Effect<*>>()) {
            // Written as non-null, matching the non-null decode of "ef".
            compositeEncoder.encodeSerializableElement(
                descriptor, 11, kSerializers[11].value as SerializationStrategy<List<Effect<*>>>, value.effects
            )
        }
        // False is omitted here too.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || hasMotionBlur) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 12, kSerializers[12].value as SerializationStrategy<Boolean>, hasMotionBlur
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || trackMatte != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, MatteModeSerializer, trackMatte)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || matteParent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), matteParent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || isTrackMatteSource != null) {
            // Cast to Boolean for element 15, the same type that deserialize casts "td" to.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 15, kSerializers[15].value as SerializationStrategy<Boolean>, isTrackMatteSource
            )
        }
        // A blend mode equal to BlendMode(0) is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || blendModeId != BlendMode(0)) {
            // For example, BlendMode(0) with defaults off writes no "bm". Decoding that output
            // then leaves blendModeId null with bit 65536 clear.
            compositeEncoder.encodeSerializableElement(descriptor, 16, BlendModeSerializer, blendModeId)
        }
        // "t" is required, so it is written unconditionally, even when defaults are off.
        compositeEncoder.encodeSerializableElement(descriptor, 17, TextDataSerializer, value.textData)
        // Must follow the last element write, which is always "t".
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * TextLayer takes no type arguments, so there is nothing to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
