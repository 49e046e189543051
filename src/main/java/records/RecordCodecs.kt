/*
 * List element serializers built as ContextualSerializer over Any, so the actual serializer comes
 * from the encoder's or decoder's module at call time.
 */
package records

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer

/**
 * Element serializers of the model's record lists. Which classes they serialize is not known here,
 * so each one takes the serializer the Json module registers for the value's class.
 */
val RecordCodec: KSerializer<Any> = ContextualSerializer(Any::class)

/**
 * Each of these resolves the module's contextual entry for Any, so all of them behave the same.
 */
val EntryCodec: KSerializer<Any> = ContextualSerializer(Any::class)

val ItemCodec: KSerializer<Any> = ContextualSerializer(Any::class)

/** The value element serializer of [kind] (all kinds resolve through the module alike). */
@Suppress("UNUSED_PARAMETER")
fun ValueCodec(kind: Int): KSerializer<Any> = ContextualSerializer(Any::class)
