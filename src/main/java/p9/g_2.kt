/*
 * Names kotlinx-serialization's SerialDescriptor, which describes a serialized type's shape.
 */
package p9

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
