// ThreadState is private to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package coroutines

/** kotlinx-coroutines' ThreadState: the thread-context values saved while a coroutine runs. */
typealias ThreadState = kotlinx.coroutines.internal.ThreadState

/**
 * The updateState step of the thread-context fold: installs [element] on this thread and keeps
 * in [state], a [ThreadState], the value to restore (`append(element, element.updateThreadContext(context))`).
 * ThreadState is private to kotlinx-coroutines, so its members are reached by reflection.
 */
fun install(state: Any, element: kotlinx.coroutines.ThreadContextElement<*>) {
    // Works from state's runtime class, so any object with a context field and an
    // append(ThreadContextElement, Object) method will do.
    val type = state.javaClass
    val context = type.getField("context").apply { isAccessible = true }.get(state) as kotlin.coroutines.CoroutineContext
    // updateThreadContext runs before append: it installs element on this thread and returns the
    // old value, which append then stores next to element.
    type.getMethod("append", kotlinx.coroutines.ThreadContextElement::class.java, Any::class.java)
        .apply { isAccessible = true }.invoke(state, element, element.updateThreadContext(context))
}
