/*
 * A factory that ignores the requested class and the extras and always builds a new
 * SavedStateHandlesVM, cast unchecked to T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import creation.FactoryExtras
import kotlin.reflect.KClass

class u0_2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: FactoryExtras
    ): T {
        return SavedStateHandlesVM() as T
    }
}
