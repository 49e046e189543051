package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** decodeFromString, arguments in the decompiled order. */
fun <T> Json.b(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)
