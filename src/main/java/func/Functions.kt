package func

import kotlinx.serialization.DeserializationStrategy

/** A saveable value provider: gives the value to save. */
typealias Callback = () -> Any?

/** A default deserializer provider: the deserializer for a serial class name, if any. */
typealias ProviderFunction = (String?) -> DeserializationStrategy<*>?
