/*
 * Gives kotlinx-serialization's KSerializer the Codec name, and builds polymorphic serializers
 * from a base class and its annotations, cast so the result reads any value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package codec

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

typealias Codec<T> = KSerializer<T>

/** The polymorphic serializer of [baseClass] that reads its [annotations] (e.g. a class discriminator). */
@Suppress("UNCHECKED_CAST")
fun ClassCodec(baseClass: KClass<*>, annotations: Array<Annotation>): KSerializer<Any> =
    PolymorphicSerializer(baseClass as KClass<Any>, annotations)
