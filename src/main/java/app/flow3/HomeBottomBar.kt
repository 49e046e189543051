/*
 * Draws Home's navigation bar and keeps its highlight in step with the shared NavHostController.
 * The current back-stack entry is read as Compose state, so every navigation recomposes the bar
 * and moves the selection. Each click navigates through the same controller, so the bar and the
 * inner host always agree on the current screen.
 */
package app.flow3

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.screens.NavigationActions
import app.screens.ListNavItem
import app.screens.AboutNavItem
import app.screens.AddNavItem
import app.screens.StatusLabelAction
import app.screens.ThemeKeys

/**
 * Home's bottom bar: one item per nav item (ListNavItem, AboutNavItem,
 * AddNavItem), labelled with its title. An item is selected while the current destination,
 * or a graph holding it, has the item's route; a click navigates to that route with
 * NavigationActions kinds 2 to 4 (single top, back to the start destination saving its state,
 * state restored). Icons and labels are ScreenLambda's, through their ThemeKeys singletons: the
 * list icon (kind 2), with the About help as its tooltip for Info (kind 4); for Items the add icon
 * with the add-register help as its tooltip (kind 0); the Home and Info titles (kinds 1 and 5).
 */
@Composable
fun HomeBottomBar(navController: NavHostController) {
    // The list order fixes each item's index, and the index fixes its NavigationActions kind:
    // ListNavItem is index 0, giving 2 + 0 = 2; AboutNavItem gives 3 and AddNavItem gives 4.
    val items = listOf(ListNavItem.INSTANCE, AboutNavItem.INSTANCE, AddNavItem.INSTANCE)
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null before the host has set its graph. The selected test below then yields null,
    // and `== true` turns that into no item being selected.
    val currentDestination = backStackEntry?.destination
    NavigationBar {
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.hasRoute(item.route::class) } == true,
                onClick = { navController.navigate(item.route, NavigationActions(navController, 2 + index)) },
                icon = {
                    when (item) {
                        // The when compares against the singleton instances, so ListNavItem falls
                        // to the else branch and gets the list icon with no tooltip.
                        AddNavItem.INSTANCE -> ThemeKeys.addItemIcon(currentComposer, 0)
                        AboutNavItem.INSTANCE -> HelpTooltip({ ThemeKeys.aboutHelp(currentComposer, 0) }) { ThemeKeys.listIcon(currentComposer, 0) }
                        else -> ThemeKeys.listIcon(currentComposer, 0)
                    }
                },
                label = {
                    when (item) {
                        // Only AddNavItem reaches the else branch, which builds its label from the
                        // item's title through StatusLabelAction.
                        ListNavItem.INSTANCE -> ThemeKeys.listTitle(currentComposer, 0)
                        AboutNavItem.INSTANCE -> ThemeKeys.aboutTitle(currentComposer, 0)
                        else -> StatusLabelAction(item.title, 0).invoke(currentComposer, 0)
                    }
                },
            )
        }
    }
}
