/*
 * Calls NavControllerImpl's private addEntryToBackStack through a reflected Method that is looked
 * up once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navstack

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.SavedState
import java.lang.reflect.InvocationTargetException

/**
 * Looked up and made accessible when this file's class is initialized. If no method has exactly
 * this name and parameter list, that initialization fails.
 */
private val addEntryToBackStack = NavControllerImpl::class.java.getDeclaredMethod(
    "addEntryToBackStack",
    NavDestination::class.java,
    SavedState::class.java,
    NavBackStackEntry::class.java,
    List::class.java
).apply { isAccessible = true }

/**
 * NavControllerImpl's own `addEntryToBackStack`, which is private, so it is called by reflection:
 * pushes [entry] for [node] with [args], taking the parent graph entries it needs from
 * [restoredEntries] before creating new ones. Its exceptions are rethrown as they are.
 */
internal fun NavControllerImpl.addEntry(
    node: NavDestination,
    args: SavedState?,
    entry: NavBackStackEntry,
    restoredEntries: List<NavBackStackEntry>
) {
    try {
        addEntryToBackStack.invoke(this, node, args, entry, restoredEntries)
    } catch (e: InvocationTargetException) {
        // Method.invoke wraps whatever the target throws in an InvocationTargetException.
        // Unwrapping it lets callers catch the library's own exception types.
        throw e.cause ?: e
    }
}
