package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider] over [store] that makes missing view models with [factory], passing it
 * [extras]; the constructor form of [ViewModelProvider.create].
 */
fun ViewModelProvider(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras
): ViewModelProvider = ViewModelProvider.create(store, factory, extras)
