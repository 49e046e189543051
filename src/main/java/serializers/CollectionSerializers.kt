/*
 * Builds the standard list, map and string serializers behind loosely typed signatures. Element,
 * key and value serializers are cast to Any?, so any serializer can be passed. Because the casts
 * are unchecked, a mismatch shows only when a value is encoded or decoded.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** A list serializer (ArrayList) of [element]; [kind] is the merged class's case, unused. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ElementListSerializer(element: KSerializer<*>, kind: Int): KSerializer<List<Any?>> =
    ListSerializer(element as KSerializer<Any?>)

/** A map serializer (LinkedHashMap) of [key] to [value]; [kind] is the merged class's case, unused. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun KeyValueSerializer(key: KSerializer<*>, value: KSerializer<*>, kind: Int): KSerializer<Map<Any?, Any?>> =
    MapSerializer(key as KSerializer<Any?>, value as KSerializer<Any?>)

/**
 * Built once and shared by every caller.
 */
val TextSerializer: KSerializer<String> = String.serializer()
