/*
 * Provides list serializers. A general one forwards every call to ListSerializer over a cast
 * element serializer, and a fixed one encodes lists of floats.
 */
package serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx-serialization's ArrayListSerializer of [element]; [kind] 0 is the only one built. */
class ArrayListSerializer(element: KSerializer<*>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)

/** The serializer of a point as its `[x, y]` list of floats. */
object b0_2 {
    @JvmField val c: KSerializer<List<Float>> = ListSerializer(Float.serializer())
}
