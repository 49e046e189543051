// SavedStateHandlesVM is internal to lifecycle-viewmodel-savedstate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Alias for SavedStateHandlesVM, the view model whose handles map keeps a SavedStateHandle for
 * each string key.
 */
typealias z0_2 = SavedStateHandlesVM

/** createSavedStateHandle: the SavedStateHandle of the entry that [extras] were made for. */
fun SavedStateHandleHelpers.b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
