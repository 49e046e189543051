package serial

/** kotlinx-serialization's DeserializationStrategy, of any type. */
typealias DeserializationStrategy = kotlinx.serialization.DeserializationStrategy<*>
