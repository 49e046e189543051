/*
 * Gathers the routes and screen builders of Home's inner navigation host: aliases for what travels
 * between screens, two serializable route objects, and thin wrappers that pick a ComposeRoutes or
 * ScreenRouteContent variant by number. NavigationHost does no work when called. It returns a
 * builder lambda that captures all its arguments and runs only when a NavHost applies it,
 * registering appNavHost's destinations first and then the About destination. The argument order
 * passed to appNavHost must match its parameters, since several neighbours share a type.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.firebase.AuthManager
import kotlin.jvm.internal.Ref
import kotlinx.serialization.Serializable

/** What a row tap of the list hands over: the tapped reception, untyped as the list passes it. */
typealias RouteOption = Any?

/** The edit form; the record travels as JSON in [ScreenEditData.itemJson]. */
typealias NumberListRoute = ScreenEditData

/** The add form around the host's callback ([SaleScreen]). */
@Serializable
object SaleRoute

/** The empty page ([ExpedicionDraftPlaceholderScreen]). */
@Serializable
object ExpedicionDraftRoute

/** Where Home's inner host starts: the receptions list. */
val DefaultHostContent: Any get() = ExpedicionesRoute.INSTANCE

/** The add form around [onSaleAction]: the second call site of [ScreenRouteContent]. */
fun SaleScreen(onSaleAction: (Any?, Any?) -> Unit) = ScreenRouteContent(1, onSaleAction)

/** The add form; Save and Cancel go back on [navController] (ComposeRoutes kind 3). */
fun MultiStepScaffoldScreen(repository: AuthManager, navController: NavHostController) =
    ComposeRoutes(repository, navController, 3)

/** The edit form of the route's record; storing it goes back on [navController] (ComposeRoutes kind 4). */
fun NumberListScreen(repository: AuthManager, navController: NavHostController) =
    ComposeRoutes(repository, navController, 4)

/** A page with the About page's background and nothing in it ([TextSampleContent]'s other variant). */
@Composable
fun ExpedicionDraftPlaceholderScreen() {
    // Color.White.value is the packed ULong colour; toLong keeps its bits for TextSampleContent's
    // Long parameter. Variant 1 is the empty page, and the About destination uses variant 0 on the
    // same background.
    TextSampleContent(Color.White.value.toLong(), 1)()
}

/**
 * The graph of Home's inner host ([InnerContent]): [appNavHost] on the 17 captured values, and the
 * About page ([AboutRoute]), which the bar opens but appNavHost does not register.
 */
fun NavigationHost(
    pendingSelection: Ref.ObjectRef<Any?>,
    screenState: State<List<Any?>?>,
    loadingState: MutableState<String>,
    errorState: MutableState<String>,
    menuState: MutableState<String>,
    expediciones: List<Pair<String, String>>,
    selectedItem: MutableState<Boolean>,
    title: String,
    items: List<Any?>,
    listState: LazyListState,
    onSelect: (RouteOption) -> Unit,
    selectedAction: MutableState<*>,
    showEditDialog: MutableState<*>,
    filterState: MutableState<Boolean>,
    onSaleAction: (Any?, Any?) -> Unit,
    expedicionesRepository: AuthManager,
    navController: NavHostController,
): NavGraphBuilder.() -> Unit = {
    appNavHost(
        pendingSelection, screenState, loadingState, errorState, menuState, expediciones, selectedItem,
        title, items, listState, onSelect, selectedAction, showEditDialog, filterState, onSaleAction,
        expedicionesRepository, navController,
    )
    composable<AboutRoute> { TextSampleContent(Color.White.value.toLong(), 0)() }
}
