package wrapping

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer

/** The element serializer of wrapper lists, resolved through the Json module. */
val WrapperCodec: KSerializer<Any> = ContextualSerializer(Any::class)
