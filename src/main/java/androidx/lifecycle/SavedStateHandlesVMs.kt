// SavedStateHandlesVM is internal to lifecycle-viewmodel-savedstate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package androidx.lifecycle

/** handles: the SavedStateHandles by key. */
val SavedStateHandlesVM.b: MutableMap<String, SavedStateHandle> get() = this.handles
