/*
 * A function object of type (Any) -> Unit whose behavior is picked by kind. Kind 0 navigates to
 * the given route with launchSingleTop. Kind 1 casts the argument to clsResepcion and navigates to
 * a ScreenDetails built from its fields. Every other kind, negative values included, treats the
 * argument as a NavOptionsBuilder. It configures that builder to stay single-top, pop up to the
 * graph's start destination while saving state, and restore state.
 */
package app.screens

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.pelrenor.expalv15.Models.clsResepcion

class NavigationActions(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(action: Any) {
        when (kind) {
            0 -> navController.navigate(action) { launchSingleTop = true }
            1 -> {
                // The cast throws ClassCastException for anything but a clsResepcion. The
                // NavOptionsBuilder casts in the remaining kinds throw the same way.
                val resepcion = action as clsResepcion
                navController.navigate(
                    ScreenDetails(
                        resepcion.id,
                        resepcion.p_Nombre,
                        resepcion.r_Fecha,
                        resepcion.e_Nombre,
                        resepcion.p_fecha_venc,
                        resepcion.p_peso_cantidad,
                        resepcion.notificar,
                        resepcion.r_Time
                    )
                )
            }
            2 -> with(action as NavOptionsBuilder) {
                launchSingleTop = true
                restoreState = true
                // With saveState, popping to the start destination keeps the state of the removed
                // entries, which restoreState brings back on a later visit. Kinds 2, 3, 4 and else
                // only set these flags in a different order, and the resulting options are the
                // same.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
            }
            3 -> with(action as NavOptionsBuilder) {
                launchSingleTop = true
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                restoreState = true
            }
            4 -> with(action as NavOptionsBuilder) {
                launchSingleTop = true
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                restoreState = true
            }
            else -> with(action as NavOptionsBuilder) {
                launchSingleTop = true
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                restoreState = true
            }
        }
    }
}
