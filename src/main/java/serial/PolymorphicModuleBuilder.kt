/*
 * Gives ComponentHolder the calls of a polymorphic module builder. A holder is made for a base
 * class, records subclasses with their serializers and a default deserializer provider, and then
 * writes what it holds into a RegistryBuilder.
 */
package serial


import text.a
import app.compose.lambda.ComponentHolder
import func.ProviderFunction
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import registry.RegistryBuilder

/** kotlinx-serialization's PolymorphicModuleBuilder: here the [ComponentHolder]. */
typealias PolymorphicModuleBuilder = ComponentHolder

/** A polymorphic module builder (ComponentHolder kind 16) for the subclasses of [baseClass]. */
fun PolymorphicModuleBuilder(baseClass: KClass<*>): ComponentHolder = ComponentHolder(baseClass as ClassReference)

/** PolymorphicModuleBuilder.subclass: records [subclass] with its [serializer]. */
fun ComponentHolder.subclass(subclass: KClass<*>, serializer: KSerializer<*>) {
    // The KClass must be a ClassReference, or the cast throws.
    registerSubclass(subclass as ClassReference, serializer)
}

/** PolymorphicModuleBuilder.defaultDeserializer: [provider] gives the deserializer for a serial name. */
@Suppress("UNCHECKED_CAST")
fun ComponentHolder.defaultDeserializer(provider: Function1<*, *>) {
    // provider must be a ProviderFunction, or the cast throws ClassCastException.
    setDefaultDeserializerProvider(provider as ProviderFunction)
}

/** PolymorphicModuleBuilder.buildTo: registers what was recorded in [builder]. */
fun ComponentHolder.buildTo(builder: RegistryBuilder) {
    registerSerializers(builder)
}
