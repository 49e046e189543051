package n9

import kotlinx.serialization.DeserializationStrategy

/** kotlinx-serialization's DeserializationStrategy, of any type. */
typealias a_2 = DeserializationStrategy<*>
