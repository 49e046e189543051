@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.ContextualProvider
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule

/**
 * kotlinx-serialization's internal SerialModuleImpl from a module builder's five tables:
 * contextual providers, subclass serializers, default serializer providers, serializers by serial
 * name and default deserializer providers (all keyed by base class).
 */
fun d_2(
    contextual: Map<*, *>,
    subclasses: Map<*, *>,
    defaultSerializers: Map<*, *>,
    names: Map<*, *>,
    defaultDeserializers: Map<*, *>,
    hasInterfaceContextualSerializers: Boolean,
): SerializersModule = SerialModuleImpl(
    contextual as Map<KClass<*>, ContextualProvider>,
    subclasses as Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    defaultSerializers as Map<KClass<*>, (Any) -> SerializationStrategy<*>?>,
    names as Map<KClass<*>, Map<String, KSerializer<*>>>,
    defaultDeserializers as Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
    hasInterfaceContextualSerializers,
)
