package androidx.lifecycle

import creation.FactoryExtras
import kotlin.reflect.KClass

class u0_2 : ViewModelProvider.Factory {
    override fun c(
        modelClass: KClass<*>,
        extras: FactoryExtras
    ): ViewModel {
        // modelClass and extras are ignored; every request yields a new SavedStateHandlesVM.
        return SavedStateHandlesVM()
    }
}
