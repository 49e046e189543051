package serial

/**
 * A serializers module conflict (kotlinx-serialization's internal
 * SerializerAlreadyRegisteredException); [kind] is the constructor variant the callers use.
 */
class SerializationError(message: String, @JvmField val kind: Int) : IllegalArgumentException(message)
