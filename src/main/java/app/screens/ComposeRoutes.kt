/*
 * Renders one navigation destination, chosen by the integer kind. Kind 0 shows MainScreen with a
 * NavigationActions callback. Kinds 1 and 3 show ResepcionesScreen. Kind 2 and any other value
 * decode a clsResepcion from the route's JSON string and show its detail screen. Every screen
 * except the main one gets popBackStack as its back action, and the scope parameter is not used by
 * any branch.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.serialization.json.Json

class ComposeRoutes(
    private val host: AuthManager,
    private val navController: NavHostController,
    private val kind: Int,
) {
    /**
     * Swaps the argument order and fixes kind to 0, so an instance built this way always renders
     * the main screen.
     */
    constructor(navController: NavHostController, host: AuthManager) : this(host, navController, 0)

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                // remember keyed on navController keeps one NavigationActions instance across
                // recompositions until the controller changes.
                val onNavigate = remember(navController) { NavigationActions(navController, 0) }
                MainScreen(onNavigate, host)
            }
            1 -> {
                ResepcionesScreen(host, { navController.popBackStack() })
            }
            2 -> {
                val json = entry.toRoute<ResepcionJsonRoute>().resepcion
                // Json.decodeFromString throws on malformed JSON or JSON that does not match
                // clsResepcion, so a bad route argument surfaces as an exception during
                // composition.
                val resepcion = Json.decodeFromString(clsResepcion.serializer(), json)
                ResepcionDetailScreen(resepcion, host, { navController.popBackStack() })
            }
            3 -> {
                ResepcionesScreen(host, { navController.popBackStack() })
            }
            else -> {
                val json = entry.toRoute<ResepcionJsonRoute>().resepcion
                val resepcion = Json.decodeFromString(clsResepcion.serializer(), json)
                ResepcionDetailScreen(resepcion, host, { navController.popBackStack() })
            }
        }
    }
}
