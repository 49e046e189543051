/*
 * Wraps a raw JSON string, decodes it into an AnimationComposition on demand, and bases equality,
 * hashing and toString on the string alone.
 */
package app.animation

import json.b

class JsonString(val jsonString: String) {
    fun parse(): AnimationComposition
    {
        val jsonFormat = model.LottieJson.json.value
        // Nothing is cached, so each parse call decodes the string again.
        val parsed = jsonFormat.b(jsonString, model.AnimationData.serializer() as serial.DeserializationStrategy) as model.AnimationData
        return AnimationComposition(parsed)
    }

    override fun equals(other: Any?): Boolean = other is JsonString && jsonString == other.jsonString

    override fun hashCode(): Int = jsonString.hashCode()

    override fun toString(): String = "JsonString(jsonString='$jsonString')"
}
