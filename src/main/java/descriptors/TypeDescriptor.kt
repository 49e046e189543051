/*
 * Alias for kotlinx-serialization's SerialDescriptor, which describes the shape of a serializable
 * type.
 */
package descriptors

typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
