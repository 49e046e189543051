/*
 * Turns SolidLayer to and from a keyed structure of 20 elements through kotlinx.serialization, in
 * the shape the serialization plugin generates. The descriptor fixes each element's key and index.
 * deserialize collects values into locals and sets bit i of a mask for each element i it reads,
 * then hands values and mask to SolidLayer's secondary constructor, which swaps in defaults for
 * clear bits. serialize writes the same elements in index order and skips optional ones equal to
 * their defaults. Slots 1, 12, 14 and 16 come from SolidLayer.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layer.serial

import app.fentevia.serializers.BlendMode
import app.fentevia.serializers.BlendModeSerializer
import app.fentevia.serializers.MatteMode
import app.fentevia.serializers.MatteModeSerializer
import app.fentevia.serializers.Transform
import app.fentevia.serializers.TransformSerializer
import app.kotlin.annotations.ClassVersion
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "PropertyNamingConvention", "ObjectPropertyNaming")
public object SolidLayerSerializer : GeneratedSerializer<SolidLayer> {
    /**
     * An element's index is its position in this list; childSerializers, deserialize, serialize
     * and the bit values in bitMask0 all rely on the same order, so reordering here means changing
     * all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("1", this, 20).apply {
        // The descriptor is created with serial name "1" and a count of 20, which must equal the
        // number of addElement calls. This is index 0, bit 0x1: the transform, with default
        // Transform().
        addElement("ks", isOptional = true)
        // Index 1, bit 0x2: autoOrient, read and written through slot 1 of
        // SolidLayer.childSerializers.
        addElement("ao", isOptional = true)
        addElement("ind", isOptional = true)
        addElement("bm", isOptional = true)
        addElement("ip", isOptional = true)
        addElement("op", isOptional = true)
        addElement("st", isOptional = true)
        addElement("nm", isOptional = true)
        // Index 8, bit 0x100: speed. A missing "sr" leaves this bit clear, and the constructor
        // then uses 1f, not the 0f that deserialize starts with.
        addElement("sr", isOptional = true)
        addElement("parent", isOptional = true)
        addElement("tt", isOptional = true)
        addElement("tp", isOptional = true)
        // Index 12, bit 0x1000: hasMatte, a nullable flag read through the lazily built serializer
        // in slot 12.
        addElement("td", isOptional = true)
        addElement("hd", isOptional = true)
        // Index 14, bit 0x4000: the key is the full word "masksProperties", unlike the short keys
        // around it.
        addElement("masksProperties", isOptional = true)
        addElement("hasMask", isOptional = true)
        // Index 16, bit 0x10000: effects, whose values are read as JSON elements by the shared
        // effectsSerializer.
        addElement("ef", isOptional = true)
        // "sw", "sh" and "sc" are the only required elements. serialize writes these three
        // unconditionally, while every other element can be left out.
        addElement("sw", isOptional = false)
        // Index 18, bit 0x40000: height. "sw" above is index 17, bit 0x20000.
        addElement("sh", isOptional = false)
        // Index 19, bit 0x80000: color. The three required bits together give 0x20000 or 0x40000
        // or 0x80000 = 0xE0000, the mask SolidLayer's constructor passes to required.
        addElement("sc", isOptional = false)
        // ClassVersion(13) travels with the descriptor as a class annotation, so code that reads
        // descriptor annotations can see it.
        pushClassAnnotation(ClassVersion(13))
    }

    /**
     * SolidLayer takes no type parameters, so there is nothing to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Slot i must hold the serializer for descriptor element i. Elements that can hold null are
     * wrapped with .nullable, and the others are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The entries at 1, 12, 14 and 16 come from SolidLayer.childSerializers and are resolved
        // through .value. deserialize and serialize cast the same slots in the same way, so these
        // indices must stay in step.
        val lazySerializers = SolidLayer.childSerializers
        // arrayOfNulls gives a nullable array. All 20 slots are filled below, so the cast at the
        // end leaves no null behind.
        return arrayOfNulls<KSerializer<*>?>(20).apply {
            // Transform, blend mode, autoOrient, speed, isHidden, effects and the three required
            // elements have non-null properties, so their serializers are not wrapped with
            // nullable.
            this[0] = TransformSerializer // 0
            // Reading .value runs the lazy in SolidLayer.childSerializers on first use. Slot 1
            // answers directly with BooleanIntSerializer, so this does not call back into this
            // method.
            this[1] = lazySerializers[1].value as KSerializer<Boolean> // 1
            this[2] = Int.serializer().nullable // 2
            this[3] = BlendModeSerializer // 3
            this[4] = Float.serializer().nullable // 4
            this[5] = Float.serializer().nullable // 5
            this[6] = Float.serializer().nullable // 6
            this[7] = String.serializer().nullable // 7
            this[8] = Float.serializer() // 8
            this[9] = Int.serializer().nullable // 9
            this[10] = MatteModeSerializer.nullable // 10
            this[11] = Int.serializer().nullable // 11
            // Slot 12 is the same BooleanIntSerializer as slot 1, made nullable because hasMatte
            // is Boolean?.
            this[12] = (lazySerializers[12].value as KSerializer<Boolean>).nullable // 12
            this[13] = Boolean.serializer() // 13
            // The masks list serializer from slot 14 is made nullable, matching masks:
            // List<MaskValue>? in SolidLayer.
            this[14] = (lazySerializers[14].value as KSerializer<List<*>>).nullable // 14
            this[15] = Boolean.serializer().nullable // 15
            // Effects are never null, so slot 16 stays unwrapped even though its default is an
            // empty list.
            this[16] = lazySerializers[16].value as KSerializer<List<*>> // 16
            // Width, height and color have plain non-null serializers. deserialize and serialize
            // handle them with the primitive element calls rather than these entries.
            this[17] = Float.serializer() // 17
            this[18] = Float.serializer() // 18
            this[19] = String.serializer() // 19
        } as Array<KSerializer<*>>
    }

    /**
     * beginStructure opens the object, and run makes the returned CompositeDecoder the receiver,
     * so the decode calls below and endStructure all go to that decoder.
     */
    override fun deserialize(decoder: Decoder): SolidLayer = decoder.beginStructure(descriptor).run {
        // Bit i is set when element i was read. For example, input holding only "nm" (7) and "sw"
        // (17) gives 0x80 or 0x20000 = 0x20080.
        var bitMask0 = 0
        // These are the same lazies childSerializers uses, so reading and writing share identical
        // serializers for slots 1, 12, 14 and 16.
        val lazySerializers = SolidLayer.childSerializers

        // decodeSequentially is true only when the format promises every element, in index order,
        // with no keys to look up, so the index loop is skipped entirely.
        val readAll = decodeSequentially()
        // Only DECODE_DONE clears this flag. The else branch throws instead of stopping.
        var loop = true

        // Each local starts at a placeholder that matters only if its bit gets set. With the bit
        // clear, the constructor ignores the local and uses the property's default.
        var transform: Transform? = null
        var autoOrient: Boolean = false
        var index: Int? = null
        var blendMode: BlendMode? = null
        var inPoint: Float? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var name: String? = null
        // The placeholder 0f differs from the real default. For input without "sr", bit 0x100
        // stays clear and the constructor picks 1f.
        var speed: Float = 0f
        var parent: Int? = null
        var matteMode: MatteMode? = null
        var matteTarget: Int? = null
        var hasMatte: Boolean? = null
        var isHidden: Boolean = false
        var masks: List<*>? = null
        var hasMask: Boolean? = null
        var effects: List<*>? = null
        // Width, height and color have no defaults. If any is missing, its bit within 0xE0000
        // stays clear, and its placeholder (0f or null) goes to required in SolidLayer's
        // constructor.
        var width: Float = 0f
        var height: Float = 0f
        var color: String? = null

        // In the sequential path every element is read once, so all 20 low bits are set: 0xFFFFF =
        // (1 shl 20) - 1.
        if (readAll) {
            // There is no earlier value to merge into here, so each element gets null or false as
            // its previous value.
            transform = decodeSerializableElement(descriptor, 0, TransformSerializer, null) // 0: transform
            autoOrient = decodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<Boolean>, false) // 1: autoOrient
            index = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null) // 2: index
            blendMode = decodeSerializableElement(descriptor, 3, BlendModeSerializer, null) // 3: blendMode
            inPoint = decodeNullableSerializableElement(descriptor, 4, Float.serializer(), null) // 4: inPoint
            outPoint = decodeNullableSerializableElement(descriptor, 5, Float.serializer(), null) // 5: outPoint
            startTime = decodeNullableSerializableElement(descriptor, 6, Float.serializer(), null) // 6: startTime
            name = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null) // 7: name
            // Primitive elements use the typed decode calls, which take no previous value.
            speed = decodeFloatElement(descriptor, 8) // 8: speed
            parent = decodeNullableSerializableElement(descriptor, 9, Int.serializer(), null) // 9: parent
            matteMode = decodeNullableSerializableElement(descriptor, 10, MatteModeSerializer, null) // 10: matteMode
            matteTarget = decodeNullableSerializableElement(descriptor, 11, Int.serializer(), null) // 11: matteTarget
            hasMatte = decodeNullableSerializableElement(descriptor, 12, lazySerializers[12].value as KSerializer<Boolean>, null) // 12: hasMatte
            isHidden = decodeBooleanElement(descriptor, 13) // 13: isHidden
            masks = decodeNullableSerializableElement(descriptor, 14, lazySerializers[14].value as KSerializer<List<*>>, null) // 14: masks
            hasMask = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), null) // 15: hasMask
            // Effects use the non-null decode call, matching the unwrapped slot 16 in
            // childSerializers.
            effects = decodeSerializableElement(descriptor, 16, lazySerializers[16].value as KSerializer<List<*>>, null) // 16: effects
            width = decodeFloatElement(descriptor, 17) // 17: width
            height = decodeFloatElement(descriptor, 18) // 18: height
            color = decodeStringElement(descriptor, 19) // 19: color
            // all 20 elements were read
            bitMask0 = 0xFFFFF
        } else {
            // Each pass asks the decoder for the next element index and reads just that one
            // element.
            while (loop) {
                // Keys can arrive in any order, and each one is read once per occurrence. Elements
                // that never arrive keep their initial values above and leave their bit clear. Any
                // index outside 0..19 throws UnknownFieldException.
                when (val element = decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the negative constant the decoder returns after the last key.
                    // It only ends the loop, and the mask keeps whatever bits were set.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> { // 0: transform
                        // The current value is passed as the previous one, so if a key repeats,
                        // the serializer sees the earlier result. The primitive elements 8, 13,
                        // 17, 18 and 19 simply overwrite it.
                        transform = decodeSerializableElement(descriptor, element, TransformSerializer, transform)
                        // OR-ing sets this bit without touching the others, so a repeated "ks" key
                        // leaves the mask unchanged.
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> { // 1: autoOrient
                        // The autoOrient local starts as false, so a first read passes false as
                        // the previous value.
                        autoOrient = decodeSerializableElement(descriptor, element, lazySerializers[1].value as KSerializer<Boolean>, autoOrient)
                        bitMask0 = bitMask0 or 0x2
                    }

                    2 -> { // 2: index
                        // A JSON null here still sets bit 0x4, so the constructor takes the null
                        // as read rather than its default; for index both are null.
                        index = decodeNullableSerializableElement(descriptor, element, Int.serializer(), index)
                        bitMask0 = bitMask0 or 0x4
                    }

                    3 -> { // 3: blendMode
                        blendMode = decodeSerializableElement(descriptor, element, BlendModeSerializer, blendMode)
                        bitMask0 = bitMask0 or 0x8
                    }

                    4 -> { // 4: inPoint
                        inPoint = decodeNullableSerializableElement(descriptor, element, Float.serializer(), inPoint)
                        bitMask0 = bitMask0 or 0x10
                    }

                    5 -> { // 5: outPoint
                        outPoint = decodeNullableSerializableElement(descriptor, element, Float.serializer(), outPoint)
                        bitMask0 = bitMask0 or 0x20
                    }

                    6 -> { // 6: startTime
                        startTime = decodeNullableSerializableElement(descriptor, element, Float.serializer(), startTime)
                        bitMask0 = bitMask0 or 0x40
                    }

                    7 -> { // 7: name
                        name = decodeNullableSerializableElement(descriptor, element, String.serializer(), name)
                        bitMask0 = bitMask0 or 0x80
                    }

                    8 -> { // 8: speed
                        // A second "sr" replaces the first, since decodeFloatElement takes no
                        // previous value.
                        speed = decodeFloatElement(descriptor, element)
                        bitMask0 = bitMask0 or 0x100
                    }

                    9 -> { // 9: parent
                        parent = decodeNullableSerializableElement(descriptor, element, Int.serializer(), parent)
                        bitMask0 = bitMask0 or 0x200
                    }

                    10 -> { // 10: matteMode
                        matteMode = decodeNullableSerializableElement(descriptor, element, MatteModeSerializer, matteMode)
                        bitMask0 = bitMask0 or 0x400
                    }

                    11 -> { // 11: matteTarget
                        matteTarget = decodeNullableSerializableElement(descriptor, element, Int.serializer(), matteTarget)
                        bitMask0 = bitMask0 or 0x800
                    }

                    12 -> { // 12: hasMatte
                        hasMatte = decodeNullableSerializableElement(descriptor, element, lazySerializers[12].value as KSerializer<Boolean>, hasMatte)
                        bitMask0 = bitMask0 or 0x1000
                    }

                    13 -> { // 13: isHidden
                        // isHidden uses the plain Boolean decode, not the BooleanIntSerializer
                        // that autoOrient and hasMatte use.
                        isHidden = decodeBooleanElement(descriptor, element)
                        bitMask0 = bitMask0 or 0x2000
                    }

                    14 -> { // 14: masks
                        // An explicit null for "masksProperties" sets bit 0x4000 and gives masks
                        // null, the same as its default.
                        masks = decodeNullableSerializableElement(descriptor, element, lazySerializers[14].value as KSerializer<List<*>>, masks)
                        bitMask0 = bitMask0 or 0x4000
                    }

                    15 -> { // 15: hasMask
                        hasMask = decodeNullableSerializableElement(descriptor, element, Boolean.serializer(), hasMask)
                        bitMask0 = bitMask0 or 0x8000
                    }

                    16 -> { // 16: effects
                        // The list read here is typed List<*>. SolidLayer's secondary constructor
                        // casts it to List<Effect<*>>.
                        effects = decodeSerializableElement(descriptor, element, lazySerializers[16].value as KSerializer<List<*>>, effects)
                        bitMask0 = bitMask0 or 0x10000
                    }

                    17 -> { // 17: width
                        // This sets bit 0x20000, one of the three bits the constructor checks as
                        // required.
                        width = decodeFloatElement(descriptor, element)
                        bitMask0 = bitMask0 or 0x20000
                    }

                    18 -> { // 18: height
                        height = decodeFloatElement(descriptor, element)
                        bitMask0 = bitMask0 or 0x40000
                    }

                    19 -> { // 19: color
                        // Once all three required keys have arrived, bits 0xE0000 are set,
                        // whatever optional keys are missing.
                        color = decodeStringElement(descriptor, element)
                        bitMask0 = bitMask0 or 0x80000
                    }

                    else -> throw UnknownFieldException(element)
                }
            }
        }

        // The structure is closed before the model is built, so the decoder finishes this object
        // before construction starts.
        endStructure(descriptor)
        // return
        SolidLayer(
            bitMask0,
            transform, autoOrient, index, blendMode, inPoint, outPoint,
            startTime, name, speed, parent, matteMode, matteTarget,
            hasMatte, isHidden, masks, hasMask, effects, width,
            height, color,
        )
    }

    /**
     * Most fields are copied into locals before beginStructure. effects, width, height and color
     * are read from value at the point where they are written.
     */
    override fun serialize(encoder: Encoder, value: SolidLayer) {
        // Each local feeds both the default check and the write below, so each of these properties
        // is read once.
        val hasMask = value.hasMask
        val masks = value.masks
        val isHidden = value.isHidden
        val hasMatte = value.hasMatte
        val matteTarget = value.matteTarget
        val matteMode = value.matteMode
        val parent = value.parent
        val speed = value.speed
        val name = value.name
        val startTime = value.startTime
        val outPoint = value.outPoint
        val inPoint = value.inPoint
        val blendMode = value.blendMode
        val index = value.index
        val autoOrient = value.autoOrient
        val transform = value.transform

        // Elements are written in ascending index order, 0 through 19, so formats that write
        // sequentially keep the descriptor order.
        val composite = encoder.beginStructure(descriptor)
        // These are the same lazies deserialize uses, so written elements read back through the
        // same serializers.
        val lazySerializers = SolidLayer.childSerializers

        // index: 0
        when (composite.shouldEncodeElementDefault(descriptor, 0) || transform != Transform()) {
            // Each optional element is written if the format asks for defaults, or if its value
            // differs from the default it is compared against. Here that default is Transform(),
            // compared with equals.
            true -> { // 0: transform
                // transform is non-null, so the non-null element call is used.
                composite.encodeSerializableElement(descriptor, 0, TransformSerializer, transform)
            }

            else -> {}
        }

        // index: 1
        when (composite.shouldEncodeElementDefault(descriptor, 1) || autoOrient) {
            // autoOrient is written only when true, unless the format asks for defaults.
            true -> { // 1: autoOrient
                // Written through BooleanIntSerializer, matching how deserialize reads slot 1.
                composite.encodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<Boolean>, autoOrient)
            }

            else -> {}
        }

        // index: 2
        when (composite.shouldEncodeElementDefault(descriptor, 2) || index != null) {
            true -> { // 2: index
                // When the format asks for defaults and index is null, the nullable call writes an
                // explicit null.
                composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), index)
            }

            else -> {}
        }

        // index: 3
        when (composite.shouldEncodeElementDefault(descriptor, 3) || blendMode != BlendMode(0)) {
            // The blend mode is left out when it equals BlendMode(0) and the format does not ask
            // for defaults.
            true -> { // 3: blendMode
                composite.encodeSerializableElement(descriptor, 3, BlendModeSerializer, blendMode)
            }

            else -> {}
        }

        // index: 4
        when (composite.shouldEncodeElementDefault(descriptor, 4) || inPoint != null) {
            true -> { // 4: inPoint
                composite.encodeNullableSerializableElement(descriptor, 4, Float.serializer(), inPoint)
            }

            else -> {}
        }

        // index: 5
        when (composite.shouldEncodeElementDefault(descriptor, 5) || outPoint != null) {
            true -> { // 5: outPoint
                composite.encodeNullableSerializableElement(descriptor, 5, Float.serializer(), outPoint)
            }

            else -> {}
        }

        // index: 6
        when (composite.shouldEncodeElementDefault(descriptor, 6) || startTime != null) {
            true -> { // 6: startTime
                composite.encodeNullableSerializableElement(descriptor, 6, Float.serializer(), startTime)
            }

            else -> {}
        }

        // index: 7
        when (composite.shouldEncodeElementDefault(descriptor, 7) || name != null) {
            true -> { // 7: name
                composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), name)
            }

            else -> {}
        }

        // index: 8
        when (composite.shouldEncodeElementDefault(descriptor, 8) || speed != 1f) {
            // A speed of 1f is left out, while 0.5f or 0f is written, unless the format asks for
            // defaults.
            true -> { // 8: speed
                // encodeFloatElement writes the primitive directly, matching decodeFloatElement on
                // read.
                composite.encodeFloatElement(descriptor, 8, speed)
            }

            else -> {}
        }

        // index: 9
        when (composite.shouldEncodeElementDefault(descriptor, 9) || parent != null) {
            true -> { // 9: parent
                composite.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), parent)
            }

            else -> {}
        }

        // index: 10
        when (composite.shouldEncodeElementDefault(descriptor, 10) || matteMode != null) {
            true -> { // 10: matteMode
                composite.encodeNullableSerializableElement(descriptor, 10, MatteModeSerializer, matteMode)
            }

            else -> {}
        }

        // index: 11
        when (composite.shouldEncodeElementDefault(descriptor, 11) || matteTarget != null) {
            true -> { // 11: matteTarget
                composite.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), matteTarget)
            }

            else -> {}
        }

        // index: 12
        when (composite.shouldEncodeElementDefault(descriptor, 12) || hasMatte != null) {
            true -> { // 12: hasMatte
                // A hasMatte of false is still written, since only null counts as its default
                // here.
                composite.encodeNullableSerializableElement(descriptor, 12, lazySerializers[12].value as KSerializer<Boolean>, hasMatte)
            }

            else -> {}
        }

        // index: 13
        when (composite.shouldEncodeElementDefault(descriptor, 13) || isHidden) {
            // isHidden is written only when true, unless the format asks for defaults.
            true -> { // 13: isHidden
                // Written with encodeBooleanElement, matching decodeBooleanElement on read.
                composite.encodeBooleanElement(descriptor, 13, isHidden)
            }

            else -> {}
        }

        // index: 14
        when (composite.shouldEncodeElementDefault(descriptor, 14) || masks != null) {
            true -> { // 14: masks
                // An empty masks list is still written, since only null counts as the default.
                composite.encodeNullableSerializableElement(descriptor, 14, lazySerializers[14].value as KSerializer<List<*>>, masks)
            }

            else -> {}
        }

        // index: 15
        when (composite.shouldEncodeElementDefault(descriptor, 15) || hasMask != null) {
            true -> { // 15: hasMask
                composite.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), hasMask)
            }

            else -> {}
        }

        // index: 16
        when (composite.shouldEncodeElementDefault(descriptor, 16) || value.effects != emptyList<Any?>()) {
            // List equality compares contents, so any empty effects list is left out, whatever its
            // type.
            true -> { // 16: effects
                // Written with the shared effectsSerializer from slot 16.
                composite.encodeSerializableElement(descriptor, 16, lazySerializers[16].value as KSerializer<List<*>>, value.effects)
            }

            else -> {}
        }

        // width, height and color are written every time, with no default check, matching their
        // required flags in the descriptor.
        composite.encodeFloatElement(descriptor, 17, value.width) // 17: width
        // These are primitive writes with no default check, so width and height are written even
        // when they are 0f.
        composite.encodeFloatElement(descriptor, 18, value.height) // 18: height
        // color is a non-null String, so it is always written with the string element call.
        composite.encodeStringElement(descriptor, 19, value.color) // 19: color
        // Closing the structure ends this object so the encoder can continue with the enclosing
        // value.
        composite.endStructure(descriptor)
    }
}
