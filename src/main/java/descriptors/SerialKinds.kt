/*
 * Local names for kotlinx-serialization's descriptor kinds, so code can check a descriptor's kind
 * against them.
 */
package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx-serialization's descriptor kinds. */
@OptIn(ExperimentalSerializationApi::class)
typealias NonConcreteKind = PolymorphicKind

/**
 * CONTEXTUAL marks a serializer that is chosen at runtime from the serializers module.
 */
@OptIn(ExperimentalSerializationApi::class)
typealias DynamicKind = SerialKind.CONTEXTUAL

typealias CollectionKind = StructureKind.LIST

typealias MapKind = StructureKind.MAP

typealias ScalarKind = PrimitiveKind

typealias EnumKind = SerialKind.ENUM
