/*
 * Supplies default values on demand: each instance is a no-argument function whose id, fixed at
 * construction, picks one branch of the when expression in invoke. Most branches build a value on
 * every call, such as zero offsets, an empty saveable registry, list serializers over element
 * codecs, graphics objects or zeroed float arrays. Id 0 raises an error instead of returning, a
 * few ids read a shared local only to return null, and id 15 assembles and validates a JSON codec
 * from the library defaults. Unmatched ids, negatives included, fall through to a four-element
 * float array.
 */
package app.defaults

import androidx.fragment.app.NoWhenBranchMatchedException
import animation.AnimationController
import codec.ClassCodec
import codec.Codec
import composition.EntryAnnotation
import descriptors.CollectionKind
import descriptors.DynamicKind
import descriptors.EnumKind
import descriptors.MapKind
import descriptors.NonConcreteKind
import descriptors.ScalarKind
import dev.gitlive.firebase.database.databaseAndroid
import foundation.FoundationLocals
import graphics.GraphicsFactory
import json.DiscriminatorMode
import json.JsonCodec
import json.JsonFormat
import json.JsonSettings
import json.JsonSettingsBuilder
import json.module
import json.settings
import json.DEFAULT
import json.JsonValueCodec
import app.dispatch.DispatchLambda
import layout.PackedOffset
import locals.DynamicLocals
import model.NamedEntry
import modules.FixedEntry
import modules.MapBackedModule
import modules.ModuleDefaults
import modules.ProvidedEntry
import modules.classCodecs
import modules.defaultDecoders
import modules.defaultEncoders
import modules.polymorphicCodecs
import records.EntryCodec
import records.ItemCodec
import records.RecordCodec
import records.ValueCodec
import references.ReferenceCodec
import saveable.SaveableLocals
import saveable.SaveableRegistry
import serializers.ElementListSerializer
import serializers.KeyValueSerializer
import serializers.TextSerializer
import shared.SharedFunctions
import ui.PlatformLocals
import ui.UiLocals
import wrapping.WrapperCodec

/**
 * Implements the Kotlin function type so an instance can serve as a value supplier; nothing is
 * cached in this class, so each call re-runs its branch.
 */
class DefaultFactory(value: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // Throws IllegalStateException with this message; LocalLifecycleOwnerDefaults uses
            // this id as its fallback default.
            0 -> error("CompositionLocal LocalLifecycleOwner not present")
            1 -> AnimationController()
            2 -> {
                // Reads the local and discards it, so the result is null; ids 6, 7, 16 and 17
                // follow the same pattern.
                FoundationLocals.local
                null
            }
            3 -> PackedOffset(0L)
            4 -> PackedOffset(0L)
            // A new mutable map on each call, so registries built here never share entries.
            5 -> SaveableRegistry(mutableMapOf())
            6 -> {
                SaveableLocals.localRegistry
                null
            }
            7 -> {
                DynamicLocals.local
                null
            }
            8 -> databaseAndroid.a()
            9 -> ({ })
            // Ids 10 to 13 and 18 to 21 wrap one element codec in a list serializer; here the
            // codec is built from the entry class and one annotation.
            10 -> ElementListSerializer(ClassCodec(NamedEntry::class, arrayOf<Annotation>(EntryAnnotation(0))), 0)
            11 -> ElementListSerializer(ValueCodec(1), 0)
            12 -> ElementListSerializer(ReferenceCodec, 0)
            13 -> ElementListSerializer(WrapperCodec, 0)
            14 -> KeyValueSerializer(TextSerializer, JsonValueCodec, 1)
            15 -> {
                // This lambda is applied to the builder after the defaults are copied in, so it
                // can overwrite the copied builder fields.
                val builderAction = DispatchLambda(21)
                val from = JsonFormat.DEFAULT
                val builder = JsonSettingsBuilder()
                val defaults = from.settings
                // These five settings are captured before the builder action runs and go into the
                // final settings as captured, so only encodeDefaults, ignoreUnknownKeys,
                // explicitNulls and module can be changed by the action.
                val isLenient = defaults.isLenient
                builder.encodeDefaults = defaults.encodeDefaults
                builder.ignoreUnknownKeys = defaults.ignoreUnknownKeys
                val prettyPrintIndent = defaults.prettyPrintIndent
                val classDiscriminator = defaults.classDiscriminator
                val classDiscriminatorMode = defaults.classDiscriminatorMode
                val allowStructuredMapKeys = defaults.allowStructuredMapKeys
                builder.explicitNulls = defaults.explicitNulls
                builder.module = from.module
                builderAction.invoke(builder)
                // Only a four-space indent passes; any other indent taken from the defaults stops
                // construction with IllegalArgumentException.
                if (prettyPrintIndent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
                val settings =
                    JsonSettings(
                        builder.encodeDefaults,
                        builder.ignoreUnknownKeys,
                        isLenient,
                        prettyPrintIndent,
                        classDiscriminator,
                        allowStructuredMapKeys,
                        builder.explicitNulls,
                        classDiscriminatorMode,
                    )
                val module = builder.module
                val json = JsonCodec(settings, module)
                // The empty module skips all validation; any other module must be a
                // MapBackedModule or the cast throws.
                if (module != ModuleDefaults.EMPTY) {
                    val usesDiscriminator = settings.classDiscriminatorMode != DiscriminatorMode.NONE
                    val mapModule = module as MapBackedModule
                    for ((_, entry) in mapModule.classCodecs) {
                        // Only ProvidedEntry class codecs pass; a FixedEntry or any other entry
                        // type ends construction with an exception.
                        when (entry) {
                            is FixedEntry -> throw NullPointerException()
                            is ProvidedEntry -> Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // validates every registered polymorphic subclass against the settings
                    for ((_, subclasses) in mapModule.polymorphicCodecs) {
                        for ((subclass, serializer) in subclasses) {
                            val codec = serializer as Codec<Any>
                            val descriptor = codec.descriptor
                            val kind = descriptor.kind
                            // Non-concrete and dynamic kinds are rejected whatever the
                            // discriminator mode.
                            if (kind is NonConcreteKind || kind == DynamicKind) {
                                throw IllegalArgumentException(
                                    "Serializer for ${(subclass as kotlin.reflect.KClass<*>).simpleName} can't be registered as a subclass for polymorphic serialization because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class.",
                                )
                            }
                            // With any discriminator mode other than NONE, collection, map, scalar
                            // and enum kinds are rejected as well.
                            if (usesDiscriminator &&
                                (kind == CollectionKind || kind == MapKind || kind is ScalarKind || kind is EnumKind)
                            ) {
                                throw IllegalArgumentException(
                                    "Serializer for ${(subclass as kotlin.reflect.KClass<*>).simpleName} of kind $kind cannot be serialized polymorphically with class discriminator.",
                                )
                            }
                            if (usesDiscriminator) {
                                val elementsCount = descriptor.elementsCount
                                // Example: with the discriminator named kind, a subclass whose
                                // descriptor has an element named kind fails here; names are
                                // compared exactly.
                                for (index in 0 until elementsCount) {
                                    val elementName = descriptor.getElementName(index)
                                    if (elementName == settings.classDiscriminator) {
                                        throw IllegalArgumentException(
                                            "Polymorphic serializer for $subclass has property '$elementName' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism",
                                        )
                                    }
                                }
                            }
                        }
                    }
                    for ((_, provider) in mapModule.defaultEncoders) {
                        provider as (Any) -> Any?
                    }
                    for ((_, provider) in mapModule.defaultDecoders) {
                        provider as (String?) -> Any?
                    }
                }
                // The codec is handed out only after every check has passed.
                json
            }
            16 -> {
                UiLocals.local
                null
            }
            17 -> {
                PlatformLocals.local
                null
            }
            18 -> ElementListSerializer(RecordCodec, 0)
            19 -> ElementListSerializer(RecordCodec, 0)
            20 -> ElementListSerializer(EntryCodec, 0)
            21 -> ElementListSerializer(ItemCodec, 0)
            22 -> GraphicsFactory.create()
            23 -> GraphicsFactory.create()
            // Passes the four corners of a 100-by-100 square, in order around its edge from the
            // origin.
            24 ->
                SharedFunctions.fromPoints(
                    arrayOf(
                        floatArrayOf(0f, 0f),
                        floatArrayOf(100f, 0f),
                        floatArrayOf(100f, 100f),
                        floatArrayOf(0f, 100f),
                    ),
                )
            // Ids 25 to 28 and the fallback return zero-filled arrays of length 4 or 2.
            25 -> FloatArray(4)
            26 -> FloatArray(2)
            27 -> FloatArray(2)
            28 -> FloatArray(4)
            else -> FloatArray(4)
        }
    }

    /**
     * Read by invoke on every call; as a val it never changes after construction.
     */
    val id = value
}
