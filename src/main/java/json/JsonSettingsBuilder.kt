/*
 * A plain mutable holder for Json options. encodeDefaults and ignoreUnknownKeys start off, and
 * explicitNulls starts on.
 */
package json

import kotlinx.serialization.modules.SerializersModule

/**
 * The settings a Json builder action may change (kotlinx-serialization's JsonBuilder as the shrunk
 * build keeps it): the three flags it reads back and the serializers [module].
 */
class JsonSettingsBuilder {
    var encodeDefaults = false
    var ignoreUnknownKeys = false
    var explicitNulls = true
    /**
     * Must be assigned before it is read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var module: SerializersModule
}
