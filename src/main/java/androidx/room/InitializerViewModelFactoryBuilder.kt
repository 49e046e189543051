/*
 * Wraps the lifecycle factory builder behind untyped methods: a registers an initializer whose
 * Any-typed block is adapted to CreationExtras and ViewModel by casts, and c builds the factory
 * from every initializer added so far.
 */
package androidx.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

/**
 * lifecycle-viewmodel's InitializerViewModelFactoryBuilder (the `viewModelFactory { }` builder):
 * [a] = addInitializer, whose block gets the CreationExtras and returns the view model; [c] = build.
 */
class InitializerViewModelFactoryBuilder(@Suppress("UNUSED_PARAMETER") mask: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    /**
     * A block that returns something other than a ViewModel fails with ClassCastException only
     * when the factory runs it, not when it is registered.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(modelClass: KClass<*>, initializer: (Any?) -> Any?) =
        builder.addInitializer(modelClass as KClass<ViewModel>) { initializer(this as CreationExtras) as ViewModel }

    fun c(): ViewModelProvider.Factory = builder.build()
}
