/*
 * Gives JsonSettingsBuilder's four settings short property names. Each getter and setter reads or
 * writes the matching field directly, so a value set through one name is seen through the other.
 */
package json

import kotlinx.serialization.modules.SerializersModule

/** The Json builder's settings as the decompiled code sets them: `a` encodeDefaults, `b` ignoreUnknownKeys, `c` explicitNulls, `d` the module. */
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
