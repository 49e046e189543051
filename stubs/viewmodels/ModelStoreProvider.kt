// Stand-in for lifecycle's ViewModelProvider, with get(key, class) as getViewModel.
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ModelStoreProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider.create(store, factory, extras)

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T = provider[key, modelClass]
}
