package composition

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

/** The class annotation of a serialized base; [kind] 0, the only one used, is Lottie's "ty" type key. */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNUSED_PARAMETER")
fun EntryAnnotation(kind: Int): Annotation = JsonClassDiscriminator("ty")
