/*
 * Models Lottie's animated properties and converts them to and from JSON. Each property holds
 * either a static value or a list of keyframes, plus an optional expression and index.
 * AnimatedSerializer does all the JSON work: it decides between static and keyframed from "a" and
 * the shape of "k", then calls its subclass's read, write and create for the per-type value. The
 * concrete serializers differ only in how one value is read and written: a single number, a list
 * of numbers, a bezier path or a text document.
 */
package app.fentevia.values

import app.fentevia.serializers.BezierSerializer
import app.fentevia.serializers.BezierValue
import fentevia.text.codecs.TextDocument
import fentevia.text.codecs.TextDocumentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * One keyframe of an animated property: from frame [time] the value goes from [start] towards
 * [end] (the next keyframe's start when absent) along the bezier easing handles [easeOut] ("o")
 * and [easeIn] ("i"), each `[x, y]` of its first dimension; with [hold] it keeps [start] until the
 * next keyframe.
 */
data class Keyframe<T>(
    val time: Float,
    val start: T?,
    val end: T?,
    val easeIn: List<Float>?,
    val easeOut: List<Float>?,
    val hold: Boolean,
)

/**
 * A Lottie animated property, `{"a": 0|1, "k": …, "x": …, "ix": …}`: [value] when it is static
 * ("a" 0), [keyframes] when it is animated ("a" 1), with its After Effects [expression] ("x") and
 * property [index] ("ix"). Two properties are equal when all four are.
 */
abstract class AnimatedProperty<T>(
    val value: T?,
    val keyframes: List<Keyframe<T>>,
    val expression: String?,
    val index: Int?,
) {
    /**
     * The runtime class must match, so an AnimatablePoint and a ColorValue holding the same
     * numbers are never equal; keyframes compare element by element through Keyframe's data-class
     * equality.
     */
    override fun equals(other: Any?): Boolean =
        other is AnimatedProperty<*> && other.javaClass == javaClass && other.value == value &&
            other.keyframes == keyframes && other.expression == expression && other.index == index

    /**
     * Hashes the same four fields that equals compares, so equal properties always hash alike.
     */
    override fun hashCode(): Int = listOf(value, keyframes, expression, index).hashCode()
}

/** A number property (opacity, rotation, width…); a static one is `k` = a number or `[number]`. */
@Serializable(with = AnimatableValueSerializer::class)
class AnimatableValue(value: Float?, keyframes: List<Keyframe<Float>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<Float>(value, keyframes, expression, index) {
    /**
     * An empty companion, present so that AnimatableValueDefaults.defaultValue can take
     * AnimatableValue.Companion as its argument.
     */
    companion object
}

/** A 2D (or 3D) point property (position, size, anchor, scale); `k` = `[x, y(, z)]`. */
@Serializable(with = AnimatablePointSerializer::class)
class AnimatablePoint(value: List<Float>?, keyframes: List<Keyframe<List<Float>>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<List<Float>>(value, keyframes, expression, index) {
    companion object
}

/** A colour property; `k` = `[r, g, b(, a)]` with components in 0..1. */
@Serializable(with = ColorSerializer::class)
class ColorValue(value: List<Float>?, keyframes: List<Keyframe<List<Float>>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<List<Float>>(value, keyframes, expression, index)

/** A gradient's colour stops, flattened (`[offset, r, g, b, …, offset, alpha, …]`). */
@Serializable(with = GradientStopsSerializer::class)
class GradientStops(value: List<Float>?, keyframes: List<Keyframe<List<Float>>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<List<Float>>(value, keyframes, expression, index)

/** A bezier path property (shape and mask paths); each value is a [BezierValue]. */
@Serializable(with = ShapePathSerializer::class)
class ShapePath(value: BezierValue?, keyframes: List<Keyframe<BezierValue>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<BezierValue>(value, keyframes, expression, index)

/** A text layer's document property; its keyframes hold the [TextDocument]s ("k" is a list). */
@Serializable(with = TextInfoSerializer::class)
class TextInfo(value: TextDocument?, keyframes: List<Keyframe<TextDocument>> = emptyList(), expression: String? = null, index: Int? = null) :
    AnimatedProperty<TextDocument>(value, keyframes, expression, index)

/** The shared property defaults. */
object AnimatableValueDefaults {
    /** The opacity a shape has when its "o" is absent: 100 (%), static. */
    fun defaultValue(companion: AnimatableValue.Companion): AnimatableValue = AnimatableValue(100f)
}

/**
 * Reads and writes an [AnimatedProperty] as Lottie JSON (only a JSON format can carry it, since
 * "k" is a number, a list or a list of keyframes). Keyframes are taken when "a" is 1, or, when "a"
 * is absent, when "k" is a list of objects.
 */
abstract class AnimatedSerializer<T, P : AnimatedProperty<T>>(serialName: String) : KSerializer<P> {
    /**
     * Describes the four keys as metadata only; deserialize and serialize work on the whole
     * JsonElement and never decode these elements one by one.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        element<Int>("a", isOptional = true)
        element<JsonElement>("k")
        element<String>("x", isOptional = true)
        element<Int>("ix", isOptional = true)
    }

    /** Returns the serializer itself, for callers that name it through `instance`. */
    val instance: AnimatedSerializer<T, P> get() = this

    /**
     * Builds the concrete property: value is null for a keyframed property, and keyframes is empty
     * for a static one.
     */
    protected abstract fun create(value: T?, keyframes: List<Keyframe<T>>, expression: String?, index: Int?): P

    /**
     * Turns one JSON value (a static "k", or a keyframe's "s" or "e") into T. The decoder's Json
     * is passed so that nested serializers use the same configuration.
     */
    protected abstract fun read(json: Json, element: JsonElement): T

    /**
     * The inverse of read, used for the static "k" and for each keyframe's "s" and "e".
     */
    protected abstract fun write(json: Json, value: T): JsonElement

    override fun deserialize(decoder: Decoder): P {
        // Non-JSON formats are rejected, because "k" may be a number, a list or a list of keyframe
        // objects.
        val input = decoder as? JsonDecoder ?: throw SerializationException("${descriptor.serialName} is read from JSON only")
        val obj = input.decodeJsonElement().jsonObject
        // Only "k" is required; "a", "x" and "ix" may all be absent.
        val k = obj["k"] ?: throw SerializationException("${descriptor.serialName}: missing \"k\"")
        val a = obj["a"]?.jsonPrimitive
        // With "a" present, a number is used as it is and a boolean true counts as 1, so "a": 1
        // and "a": true are animated while "a": 0 and "a": 2 are static. With "a" absent, "k":
        // [{"t": 0}] is animated, but "k": [10, 20] and "k": 5 are static.
        val animated = if (a == null) k is JsonArray && k.firstOrNull() is JsonObject else (a.intOrNull ?: if (a.booleanOrNull == true) 1 else 0) == 1
        // The expression is the primitive's text content; a non-primitive "x" makes jsonPrimitive
        // throw.
        val expression = obj["x"]?.jsonPrimitive?.content
        // A non-integer "ix" gives a null index instead of failing.
        val index = obj["ix"]?.jsonPrimitive?.intOrNull
        // Static: the whole "k" goes to read, and the keyframe list stays empty.
        if (!animated) return create(read(input.json, k), emptyList(), expression, index)
        // Every element of "k" must be a JSON object, or jsonObject throws.
        val keyframes = k.jsonArray.map { frame ->
            val f = frame.jsonObject
            // A missing "t" reads as frame 0, and a missing "s" or "e" stays null. "h" means hold
            // only when it is 1 or true, so "h": 0 or an absent "h" means eased.
            Keyframe(
                time = f["t"]?.jsonPrimitive?.float ?: 0f,
                start = f["s"]?.let { read(input.json, it) },
                end = f["e"]?.let { read(input.json, it) },
                easeIn = f["i"]?.let(::handle),
                easeOut = f["o"]?.let(::handle),
                hold = f["h"]?.jsonPrimitive?.let { it.intOrNull == 1 || it.booleanOrNull == true } ?: false,
            )
        }
        // A keyframed property carries no static value.
        return create(null, keyframes, expression, index)
    }

    override fun serialize(encoder: Encoder, value: P) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("${descriptor.serialName} is written as JSON only")
        output.encodeJsonElement(buildJsonObject {
            // "a" is derived from whether keyframes exist, not from what was read, so a property
            // read with "a" absent and keyframe objects in "k" is written back with "a": 1.
            put("a", if (value.keyframes.isEmpty()) 0 else 1)
            if (value.keyframes.isEmpty()) {
                // A null static value is written as an explicit JSON null, so the required "k" key
                // is still present.
                put("k", value.value?.let { write(output.json, it) } ?: JsonPrimitive(null as Number?))
            } else {
                put("k", JsonArray(value.keyframes.map { frame ->
                    buildJsonObject {
                        put("t", frame.time)
                        frame.start?.let { put("s", write(output.json, it)) }
                        frame.end?.let { put("e", write(output.json, it)) }
                        // Handles go out as single numbers such as {"x": 0.2, "y": 0.8}, which
                        // handle reads back as [0.2, 0.8]; only the first dimension survives a
                        // round trip.
                        frame.easeIn?.let { put("i", buildJsonObject { put("x", it[0]); put("y", it[1]) }) }
                        frame.easeOut?.let { put("o", buildJsonObject { put("x", it[0]); put("y", it[1]) }) }
                        // Hold is written only when true, which matches the read default of false.
                        if (frame.hold) put("h", 1)
                    }
                }))
            }
            // The expression and index keys appear only when they are set.
            value.expression?.let { put("x", it) }
            value.index?.let { put("ix", it) }
        })
    }

    /** An easing handle `{"x": n|[n…], "y": n|[n…]}` as `[x, y]` of its first dimension. */
    private fun handle(element: JsonElement): List<Float> {
        val obj = element.jsonObject
        // For {"x": [0.3, 0.5], "y": 0.7} the result is [0.3, 0.7]: an array gives its first
        // number, a bare number gives itself, and a missing key gives 0.
        return listOf("x", "y").map { key ->
            when (val v = obj[key]) {
                is JsonArray -> v.first().jsonPrimitive.float
                null -> 0f
                else -> v.jsonPrimitive.float
            }
        }
    }
}

/** Reads a list of numbers, or one number as a list of one. */
private fun floats(element: JsonElement): List<Float> =
    if (element is JsonArray) element.map { it.jsonPrimitive.float } else listOf(element.jsonPrimitive.float)

/**
 * Always writes a JSON array, even for one number, so a static "k": 5 read as [5] goes back out as
 * [5].
 */
private fun floatsJson(values: List<Float>): JsonElement = JsonArray(values.map(::JsonPrimitive))

object AnimatableValueSerializer : AnimatedSerializer<Float, AnimatableValue>("AnimatableValue") {
    override fun create(value: Float?, keyframes: List<Keyframe<Float>>, expression: String?, index: Int?) = AnimatableValue(value, keyframes, expression, index)
    // Keeps only the first number: "k": 50 and "k": [50] both give 50, and [50, 60] gives 50.
    override fun read(json: Json, element: JsonElement): Float = floats(element).first()
    // Writes a bare number, not a one-element list.
    override fun write(json: Json, value: Float): JsonElement = JsonPrimitive(value)
}

object AnimatablePointSerializer : AnimatedSerializer<List<Float>, AnimatablePoint>("AnimatablePoint") {
    override fun create(value: List<Float>?, keyframes: List<Keyframe<List<Float>>>, expression: String?, index: Int?) = AnimatablePoint(value, keyframes, expression, index)
    /**
     * Keeps every component, so a 3D point [x, y, z] stays three long and a bare number becomes a
     * one-element list.
     */
    override fun read(json: Json, element: JsonElement): List<Float> = floats(element)
    override fun write(json: Json, value: List<Float>): JsonElement = floatsJson(value)
}

object ColorSerializer : AnimatedSerializer<List<Float>, ColorValue>("ColorValue") {
    override fun create(value: List<Float>?, keyframes: List<Keyframe<List<Float>>>, expression: String?, index: Int?) = ColorValue(value, keyframes, expression, index)
    /**
     * Colours keep however many components the JSON gives, three or four, and no clamping happens
     * here.
     */
    override fun read(json: Json, element: JsonElement): List<Float> = floats(element)
    override fun write(json: Json, value: List<Float>): JsonElement = floatsJson(value)
}

object GradientStopsSerializer : AnimatedSerializer<List<Float>, GradientStops>("GradientStops") {
    override fun create(value: List<Float>?, keyframes: List<Keyframe<List<Float>>>, expression: String?, index: Int?) = GradientStops(value, keyframes, expression, index)
    /**
     * Stops stay one flat list, in their JSON order.
     */
    override fun read(json: Json, element: JsonElement): List<Float> = floats(element)
    override fun write(json: Json, value: List<Float>): JsonElement = floatsJson(value)
}

/** A path keyframe's "s" is a list holding one bezier; a static "k" is the bezier itself. */
object ShapePathSerializer : AnimatedSerializer<BezierValue, ShapePath>("ShapePath") {
    override fun create(value: BezierValue?, keyframes: List<Keyframe<BezierValue>>, expression: String?, index: Int?) = ShapePath(value, keyframes, expression, index)
    /**
     * A keyframe's "s" is a list whose first element is the bezier; any further elements are
     * ignored.
     */
    override fun read(json: Json, element: JsonElement): BezierValue =
        json.decodeFromJsonElement(BezierSerializer, if (element is JsonArray) element.first() else element)
    /**
     * Writes the bezier object bare, not wrapped in a list, even for keyframe starts; read accepts
     * both forms.
     */
    override fun write(json: Json, value: BezierValue): JsonElement = json.encodeToJsonElement(BezierSerializer, value)
}

/** A text document keyframe's "s" is the document object. */
object TextInfoSerializer : AnimatedSerializer<TextDocument, TextInfo>("TextInfo") {
    override fun create(value: TextDocument?, keyframes: List<Keyframe<TextDocument>>, expression: String?, index: Int?) = TextInfo(value, keyframes, expression, index)
    /**
     * Hands the whole document object to TextDocumentSerializer with the decoder's Json
     * configuration.
     */
    override fun read(json: Json, element: JsonElement): TextDocument = json.decodeFromJsonElement(TextDocumentSerializer, element)
    override fun write(json: Json, value: TextDocument): JsonElement = json.encodeToJsonElement(TextDocumentSerializer, value)
}
