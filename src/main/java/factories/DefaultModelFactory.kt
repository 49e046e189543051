// DefaultViewModelProviderFactory is internal to lifecycle-viewmodel.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package factories

/**
 * Reaching this internal class compiles only because of the file-wide suppression of visibility
 * errors.
 */
typealias DefaultModelFactory = androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
