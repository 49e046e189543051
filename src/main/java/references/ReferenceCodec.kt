package references

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer

/** The element serializer of reference lists, resolved through the Json module. */
val ReferenceCodec: KSerializer<Any> = ContextualSerializer(Any::class)
