// serializersForParameters and parametrizedSerializerOrNull are internal to kotlinx-serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial

import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * The stdlib's coroutine helpers and kotlinx-serialization's serializer lookups, merged by R8:
 * [E] is `intercepted()`; [R], [J] and [x] build parametrized serializers; [V] is not identified.
 */
@Suppress("UNCHECKED_CAST")
object SerializersKt {
    /** Not identified; calling it fails rather than guessing. */
    @JvmStatic
    fun V(value: a_2): Any? = throw UnsupportedOperationException("serial.SerializersKt.V is not identified")

    /**
     * Returns the continuation wrapped by the ContinuationInterceptor of its context, usually a
     * dispatcher, so resuming the result goes through that dispatcher rather than running on the
     * resuming thread. For a library ContinuationImpl the wrapper is made once and cached, so
     * every later call answers the same object. A continuation of another kind, or one whose
     * context has no interceptor, comes back unchanged. Resuming must use the returned object, not
     * the argument, for dispatching to happen.
     */
    @JvmStatic
    fun E(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = continuation.intercepted()

    /** serializersForParameters: the serializers of the type arguments [types], or null if one has none. */
    @JvmStatic
    fun R(module: SerializersModule, types: List<*>, failOnMissingTypeArgSerializer: Boolean): List<KSerializer<Any?>>? =
        module.serializersForParameters(types as List<KType>, failOnMissingTypeArgSerializer)

    /** parametrizedSerializerOrNull: the serializer of [clazz] with the type-argument [serializers]. */
    @JvmStatic
    fun J(clazz: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifierIfArray: () -> KClassifier?): KSerializer<out Any>? =
        (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers, elementClassifierIfArray)

    /** nullable */
    @JvmStatic
    fun x(serializer: KSerializer<out Any>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable as KSerializer<Any?>
}
