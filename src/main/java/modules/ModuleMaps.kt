/*
 * Reads what a SerializersModule has registered by having it replay every registration into a
 * ModuleContents collector. Each extension property below makes a new collector, so every read
 * walks the whole module again and returns fresh maps. Changing one of those maps never affects
 * the module or any other read. The maps are LinkedHashMaps and keep the order in which the module
 * reports its registrations.
 */
package modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector

/** A serializers module read through the maps it registers (see [classCodecs] and the others). */
typealias MapBackedModule = SerializersModule

object ModuleDefaults {
    /** The module of Json.Default. */
    val EMPTY: SerializersModule = EmptySerializersModule()
}

/** A contextual registration of one fixed [serializer]. */
class FixedEntry(val serializer: KSerializer<*>)

/** A contextual registration whose serializer a [provider] builds from the type arguments' serializers. */
class ProvidedEntry(val provider: (List<KSerializer<*>>) -> KSerializer<*>)

/** The registrations of a module, collected through [SerializersModule.dumpTo]. */
private class ModuleContents(module: SerializersModule) : SerializersModuleCollector {
    /**
     * Holds one value per class, either a FixedEntry or a ProvidedEntry, so readers tell the two
     * contextual forms apart by the value's type.
     */
    val contextual = LinkedHashMap<KClass<*>, Any>()
    val polymorphic = LinkedHashMap<KClass<*>, MutableMap<KClass<*>, KSerializer<*>>>()
    val encoders = LinkedHashMap<KClass<*>, Any>()
    val decoders = LinkedHashMap<KClass<*>, Any>()

    /**
     * Must stay below the map fields: Kotlin runs property initializers and init blocks in textual
     * order, and dumpTo writes into those maps through the overrides.
     */
    init {
        module.dumpTo(this)
    }

    override fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        contextual[kClass] = FixedEntry(serializer)
    }

    override fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) {
        // The provider is stored without being called, because it needs the type arguments'
        // serializers, which are known only when a lookup happens.
        contextual[kClass] = ProvidedEntry(provider)
    }

    override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
        // getOrPut creates a base class's inner map when its first subclass arrives; registering
        // Circle and then Square under Shape gives Shape → {Circle, Square}.
        polymorphic.getOrPut(baseClass) { LinkedHashMap() }[actualClass] = actualSerializer
    }

    override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?) {
        // The provider function itself is the stored value, typed Any in the map; a second
        // provider for the same base class would replace the first.
        encoders[baseClass] = defaultSerializerProvider
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?) {
        decoders[baseClass] = defaultDeserializerProvider
    }
}

/** Contextual registrations by class: a [FixedEntry] or a [ProvidedEntry]. */
val SerializersModule.classCodecs: Map<KClass<*>, Any> get() = ModuleContents(this).contextual

/** Polymorphic subclass serializers by base class, then by subclass. */
val SerializersModule.polymorphicCodecs: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> get() = ModuleContents(this).polymorphic

/** Default serializer providers by base class (functions of the value). */
val SerializersModule.defaultEncoders: Map<KClass<*>, Any> get() = ModuleContents(this).encoders

/** Default deserializer providers by base class (functions of the nullable type name). */
val SerializersModule.defaultDecoders: Map<KClass<*>, Any> get() = ModuleContents(this).decoders
