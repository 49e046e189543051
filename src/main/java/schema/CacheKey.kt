// DescriptorSchemaCache is internal to kotlinx-serialization-json.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package schema

/** The key of one entry of kotlinx-serialization-json's per-descriptor schema cache. */
typealias CacheKey = kotlinx.serialization.json.internal.DescriptorSchemaCache.Key<*>
