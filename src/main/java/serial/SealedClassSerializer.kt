/*
 * Wraps the library's sealed-class serializer so its class annotations can be set after
 * construction. Every KSerializer call forwards to a delegate, which is rebuilt whenever the
 * annotations change.
 */
package serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * kotlinx-serialization's SealedClassSerializer. [b] is its class annotations, which the real one
 * takes as a constructor argument: setting them builds the serializer again with them.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class SealedClassSerializer<T : Any>(
    private val serialName: String,
    private val baseClass: KClass<T>,
    private val subclasses: Array<KClass<out T>>,
    private val subclassSerializers: Array<KSerializer<out T>>
) : KSerializer<T> {
    /**
     * Starts with no class annotations.
     */
    private var delegate = SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers)

    var b: List<Annotation> = emptyList()
        set(value) {
            // Setting b swaps in a whole new delegate rather than changing the old one, so a
            // descriptor fetched earlier keeps the earlier annotations. Setting the same list
            // twice simply builds again.
            field = value
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            delegate = SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, value.toTypedArray())
        }

    /**
     * Read through the delegate on every access, so it always shows the annotations last given to
     * b.
     */
    override val descriptor: SerialDescriptor get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: T) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = delegate.deserialize(decoder)
}
