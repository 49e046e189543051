package s9

import json.JsonSettingsBuilder
import kotlinx.serialization.modules.SerializersModule

/** The Json builder under its R8 name: `a` encodeDefaults, `b` ignoreUnknownKeys, `c` explicitNulls, `d` the module. */
typealias h_2 = JsonSettingsBuilder

var JsonSettingsBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var JsonSettingsBuilder.b: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
var JsonSettingsBuilder.c: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }
var JsonSettingsBuilder.d: SerializersModule
    get() = module
    set(value) { module = value }
