/*
 * Registers five typed destinations on a navigation graph, each keyed by its route class, so
 * navigating with an instance of that class shows the matching screen. The expeditions list
 * receives state holders and callbacks owned by the caller rather than by the destination. The
 * sale screen gets only the sale callback. The last two screens share the repository and the
 * controller so they can navigate on their own.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion
import kotlin.jvm.internal.Ref

fun NavGraphBuilder.appNavHost(
    pendingSelection: Ref.ObjectRef<Any?>,
    screenState: compose.State<List<Any?>?>,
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
    navController: NavHostController
) {
    composable<ExpedicionesRoute> {
        // The call returns a content function, which is then invoked with the destination's
        // animation scope and its back stack entry.
        ExpedicionesScreen(
            pendingSelection,
            screenState,
            loadingState,
            errorState,
            menuState,
            expediciones,
            selectedItem,
            title,
            items,
            listState,
            onSelect,
            selectedAction,
            showEditDialog,
            filterState
        )(this, it)
    }
    composable<SaleRoute> {
        SaleScreen(onSaleAction)(this, it)
    }
    composable<ExpedicionDraftRoute> {
        ExpedicionDraftPlaceholderScreen()
    }
    composable<MultiStepRoute> {
        MultiStepScaffoldScreen(expedicionesRepository, navController)(this, it)
    }
    composable<NumberListRoute> {
        NumberListScreen(expedicionesRepository, navController)(this, it)
    }
}
