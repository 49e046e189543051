// savedStateHandlesVM is internal to lifecycle-viewmodel-savedstate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.lifecycle

import kotlin.reflect.KClass

/**
 * Short alias for ViewModelProvider.Factory, which a provider calls to create a missing view
 * model.
 */
typealias h1_2 = ViewModelProvider.Factory
/**
 * Short alias for Lifecycle.State, the ordered lifecycle states from DESTROYED up to RESUMED.
 */
typealias p_2 = Lifecycle.State

/** Lifecycle.currentState */
val Lifecycle.c: Lifecycle.State get() = currentState

/** ViewModelProvider.get(KClass): the view model of that class, made by the factory when missing. */
fun <T : ViewModel> ViewModelProvider.a(modelClass: KClass<T>): T = get(modelClass)

/**
 * Static holder for the saved-state helpers f and b.
 */
object SavedStateHandleHelpers {
    /** The owner's SavedStateHandlesVM (`savedStateHandlesVM`), created in its store on first use. */
    @JvmStatic
    fun f(owner: ViewModelStoreOwner): SavedStateHandlesVM = owner.savedStateHandlesVM
}
