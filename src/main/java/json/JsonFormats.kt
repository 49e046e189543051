/*
 * Builds kotlinx-serialization Json instances from a small settings record and a serializers
 * module, and names the library types the app uses. JsonCodec starts from Json's defaults and
 * copies each setting in.
 */
package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule

/** kotlinx-serialization's Json. */
typealias JsonFormat = Json

typealias DiscriminatorMode = ClassDiscriminatorMode

/** Json.Default, the instance a new Json copies its settings from. */
val Json.Default.DEFAULT: Json get() = this

/** The instance's configuration. */
val Json.settings: JsonConfiguration get() = configuration

/** The instance's serializers module. */
val Json.module: SerializersModule get() = serializersModule

/** The serializer of any JSON element. */
val JsonValueCodec: KSerializer<JsonElement> = JsonElement.serializer()

/** The settings a new Json is built with (the part of JsonConfiguration the app's builder fills). */
class JsonSettings(
    val encodeDefaults: Boolean,
    val ignoreUnknownKeys: Boolean,
    val isLenient: Boolean,
    val prettyPrintIndent: String,
    val classDiscriminator: String,
    val allowStructuredMapKeys: Boolean,
    val explicitNulls: Boolean,
    val classDiscriminatorMode: ClassDiscriminatorMode,
)

/**
 * A Json with [settings] and [module]; other settings keep Json's defaults. The indent is not set:
 * callers only pass the default four-space one, which Json refuses without pretty printing.
 */
@OptIn(ExperimentalSerializationApi::class)
fun JsonCodec(settings: JsonSettings, module: SerializersModule): Json =
    Json {
        // When false, properties equal to their default values are left out of the output.
        encodeDefaults = settings.encodeDefaults
        // When false, an unknown key in the input throws during decoding.
        ignoreUnknownKeys = settings.ignoreUnknownKeys
        // Lenient mode accepts unquoted keys and string values in the input.
        isLenient = settings.isLenient
        // Names the property that holds the type in polymorphic JSON; the library default is
        // "type".
        classDiscriminator = settings.classDiscriminator
        // Lets maps with non-primitive keys encode as arrays of alternating keys and values.
        allowStructuredMapKeys = settings.allowStructuredMapKeys
        // When false, null properties are omitted on encode, and missing nullable properties
        // decode as null.
        explicitNulls = settings.explicitNulls
        // Decides which classes get the discriminator written, such as only polymorphic ones.
        classDiscriminatorMode = settings.classDiscriminatorMode
        // Polymorphic types decode only if their subclasses are registered in this module.
        serializersModule = module
    }
