package c0

import app.compose.lambda.ComponentHolder
import func.ProviderFunction
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import registry.RegistryBuilder

/** The shrunk build's name for [ComponentHolder]. */
typealias j1_2 = ComponentHolder

/** A polymorphic module builder (ComponentHolder kind 16) for the subclasses of [baseClass]. */
fun j1_2(baseClass: KClass<*>): ComponentHolder = ComponentHolder(baseClass as ClassReference)

/** PolymorphicModuleBuilder.subclass: records [subclass] with its [serializer]. */
fun ComponentHolder.w(subclass: KClass<*>, serializer: KSerializer<*>) {
    registerSubclass(subclass as ClassReference, serializer)
}

/** PolymorphicModuleBuilder.defaultDeserializer: [provider] gives the deserializer for a serial name. */
@Suppress("UNCHECKED_CAST")
fun ComponentHolder.e(provider: Function1<*, *>) {
    setDefaultDeserializerProvider(provider as ProviderFunction)
}

/** PolymorphicModuleBuilder.buildTo: registers what was recorded in [builder]. */
fun ComponentHolder.c(builder: RegistryBuilder) {
    registerSerializers(builder)
}
