package i4

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias n_2 = NavOptionsBuilder
typealias u_2 = NavDestination
typealias w_2 = NavGraph
typealias e0_2 = PopUpToBuilder

/** parent */
val NavDestination.c: NavGraph? get() = parent

/** The destination's ids; [a] = id. */
class DestinationIds(@JvmField val a: Int)

/** The ids of this destination. */
val NavDestination.b: DestinationIds get() = DestinationIds(id)

/** The graph's own node table; in this navigation the graph answers for it. */
val NavGraph.f: NavGraph get() = this

/** startDestinationId */
val NavGraph.b: Int get() = startDestinationId

/** findNode(id) */
fun NavGraph.o(id: Int): NavDestination? = findNode(id)

/** inclusive */
var PopUpToBuilder.b: Boolean
    get() = inclusive
    set(value) { inclusive = value }

/** saveState */
var PopUpToBuilder.c: Boolean
    get() = saveState
    set(value) { saveState = value }
