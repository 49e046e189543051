/*
 * Gives navigation's destinations, graphs and pop-up builders short aliases and accessors.
 * DestinationIds and b build a new holder on every read. The graph's f returns the graph itself.
 * The PopUpToBuilder properties b and c read and write the builder's own inclusive and saveState,
 * so setting them changes the pop being configured.
 */
package navigation

import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
typealias n_2 = NavOptionsBuilder
typealias NavDestination = androidx.navigation.NavDestination
typealias w_2 = NavGraph
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder

/** parent */
val androidx.navigation.NavDestination.c: NavGraph? get() = parent

/** The destination's ids; [a] = id. */
class DestinationIds(@JvmField val a: Int)

/** The ids of this destination. */
val androidx.navigation.NavDestination.b: DestinationIds get() = DestinationIds(id)

/** The graph's own node table; in this navigation the graph answers for it. */
val NavGraph.f: NavGraph get() = this

/** startDestinationId */
val NavGraph.b: Int get() = startDestinationId

/** findNode(id) */
fun NavGraph.o(id: Int): androidx.navigation.NavDestination? = findNode(id)

/** inclusive */
var androidx.navigation.PopUpToBuilder.b: Boolean
    get() = inclusive
    set(value) { inclusive = value }

/** saveState */
var androidx.navigation.PopUpToBuilder.c: Boolean
    get() = saveState
    set(value) { saveState = value }
