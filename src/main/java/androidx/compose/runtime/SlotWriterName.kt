// SlotWriter is internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.runtime

/** The slot table writer, which this Compose keeps in its gap-buffer package. */
typealias SlotWriter = androidx.compose.runtime.composer.gapbuffer.SlotWriter
