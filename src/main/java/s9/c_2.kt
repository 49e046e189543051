package s9

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** kotlinx-serialization's Json; `b(string, deserializer)` = decodeFromString. */
typealias c_2 = Json

fun <T> Json.b(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)
