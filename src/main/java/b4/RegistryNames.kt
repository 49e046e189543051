/*
 * Extension getters expose RegistryBuilder's tables under short names, each reading the property
 * at the time of the call.
 */
package b4

import registry.RegistryBuilder

/** The module builder's tables, in SerialModuleImpl's constructor order. */
val RegistryBuilder.a get() = contextualProviders
val RegistryBuilder.b get() = classSerializers
val RegistryBuilder.c get() = defaultSerializers
val RegistryBuilder.d get() = nameSerializers
val RegistryBuilder.e get() = defaultDeserializers
