package app.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.data.ExpedicionesRepository
import com.pelrenor.expalv15.Models.clsResepcion
import kotlin.jvm.internal.Ref

/**
 * Registers one type-safe destination per route class; each route type may appear only once in
 * this graph.
 */
fun NavGraphBuilder.appNavHost(
    pendingSelection: Ref.ObjectRef<Any?>,
    screenState: u0.o2_2,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    menuState: MutableState<Boolean>,
    expediciones: List<Any?>,
    selectedItem: MutableState<clsResepcion?>,
    title: String,
    items: List<clsResepcion>,
    listState: x.q_2,
    onSelect: (RouteOption) -> Unit,
    selectedAction: MutableState<EditMode?>,
    showEditDialog: MutableState<Boolean>,
    filterState: MutableState<RecepcionFilterState>,
    onSaleAction: (Any?, Any?) -> Unit,
    expedicionesRepository: ExpedicionesRepository,
    navController: NavHostController
) {
    composable<ExpedicionesRoute> {
        // These state holders belong to the caller, not to this destination's back stack entry, so
        // their values outlive this screen's composition.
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
        )
    }
    composable<SaleRoute> {
        SaleScreen(onSaleAction)
    }
    composable<ExpedicionDraftRoute> {
        ExpedicionDraftPlaceholderScreen()
    }
    composable<MultiStepRoute> {
        // Both screens get the same controller as the host, so their navigate calls act on this
        // graph's back stack.
        MultiStepScaffoldScreen(expedicionesRepository, navController)
    }
    composable<NumberListRoute> {
        NumberListScreen(expedicionesRepository, navController)
    }
}
