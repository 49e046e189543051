/*
 * Five public class-keyed HashMaps for assembling a serializers module; callers fill and read them
 * directly, a repeated key replaces the earlier entry, and nothing synchronizes access.
 */
package registry

/**
 * The tables of a serializers module being built (kotlinx-serialization's SerializersModuleBuilder
 * keeps them private), each keyed by class: contextual providers; base class to subclass
 * serializers; base class to default serializer provider; base class to serial name serializers;
 * base class to default deserializer provider.
 */
class RegistryBuilder {
    @JvmField
    val contextualProviders = HashMap<Any?, Any?>()

    @JvmField
    val classSerializers = HashMap<Any?, Any?>()

    @JvmField
    val defaultSerializers = HashMap<Any?, Any?>()

    @JvmField
    val nameSerializers = HashMap<Any?, Any?>()

    @JvmField
    val defaultDeserializers = HashMap<Any?, Any?>()
}
