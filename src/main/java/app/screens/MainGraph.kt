/*
 * Wires the top-level navigation and the screens that own their forms' state. The graph builder
 * delegates wholly to MultiStepLambda. The sign-in screen keeps the typed email and password, the
 * loading flag and the snackbar host, and ContactScreen reads and writes them. The add screen only
 * forwards to AddReceptionContent. The edit screen seeds its states from the record and publishes
 * the record's lead time, which the edit dropdown and the save then read.
 */
package app.screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.lambda.MultiStepLambda
import app.firebase.AuthManager
import app.firebase.ReceptionRepository
import app.firebase.FirebaseQueries
import com.pelrenor.expalv15.Models.clsResepcion
import kotlin.jvm.internal.Ref
import screens.EditorRoute

/** The main graph's start: the splash that checks the stored session. */
typealias MainRoute = screens.NavControllerRoute

/** The edit route: the record travels as JSON in [ScreenEditData.itemJson]. */
typealias ResepcionJsonRoute = ScreenEditData

/** The JSON of the record that [ResepcionJsonRoute] carries. */
val ScreenEditData.resepcion: String get() = itemJson

/**
 * The main graph (MultiStepLambda mode 5): splash, sign-in, Home, sign-out and the reception
 * forms, each destination built on the controller and the models given here.
 */
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController,
    viewState: AuthManager,
    filter: ReceptionRepository,
    session: FirebaseQueries,
    onAction: (Any?, Any?) -> Unit,
) {
    // MultiStepLambda returns a builder that is applied to this NavGraphBuilder at once; mode 5
    // selects this graph's variant.
    MultiStepLambda(navController, viewState, filter, session, onAction, 5)(this)
}

/**
 * The sign-in form with its state: what is typed, whether a sign-in runs, and the snackbar that
 * shows a failed one. The form's action is rebuilt whenever the email or password changes
 * (ContactScreen keys it on `title` and `text`), so a sign-in always uses what is typed. A
 * successful sign-in goes to Home through [onNavigate].
 */
@Composable
fun MainScreen(onNavigate: (Any) -> Unit, host: AuthManager) {
    // Remembered so typing survives recomposition. The same email state goes to ContactScreen both
    // as its current value (title) and as the state it writes (headerState).
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    // One instance goes to both Scaffold and ContactScreen, so a message ContactScreen shows
    // appears in this Scaffold's bar.
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composition: a sign-in launched in it is cancelled if the screen leaves the
    // composition.
    val scope = rememberCoroutineScope()
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        ContactScreen(
            title = email.value,
            text = password.value,
            onBack = { onNavigate(EditorRoute) },
            colors = snackbarHostState,
            headerState = email,
            bodyState = password,
            enabledState = loading,
            scope = scope,
            host = host,
            paddingValues = padding,
        )
    }
}

/**
 * The add-reception form; Save, once stored, and Cancel both run [onBack]. The form builds its own
 * session holder on the same preferences as [host].
 */
@Composable
fun ResepcionesScreen(host: AuthManager, onBack: () -> Unit) {
    // host is not passed on, and onBack becomes AddReceptionContent's onDone.
    AddReceptionContent(onBack)
}

/**
 * The edit form for [resepcion]: its fields filled from it and its lead time in the edit
 * dropdown; the changes are stored through [host], then [onBack] runs.
 */
@Composable
fun ResepcionDetailScreen(resepcion: clsResepcion, host: AuthManager, onBack: () -> Unit) {
    // Seeded from the record on first composition only. Unlike the lead time below, these are not
    // keyed on resepcion.
    val company = remember { mutableStateOf(resepcion.e_Nombre) }
    val product = remember { mutableStateOf(resepcion.p_Nombre) }
    val weight = remember { mutableStateOf(resepcion.p_peso_cantidad) }
    val expiry = remember { mutableStateOf(TextFieldValue(resepcion.p_fecha_venc)) }
    val notify = remember { mutableStateOf(resepcion.notificar) }
    // saveCoroutine sets this back to false in its finally, whatever the outcome.
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val afterSave = remember { Ref.ObjectRef<Any?>() }
    // Keyed on the record, so the assignment runs once per record and not on every recomposition.
    // It runs before the Scaffold content composes, so the edit dropdown seeds from the record's
    // value, and a later pick is not overwritten while the screen stays up.
    remember(resepcion) { AnticipationChoice.edit = resepcion.opt_Anticipacion }
    Scaffold { padding ->
        ScreenContent(company, product, weight, expiry, notify, saving, scope, afterSave, resepcion, host, onBack)(padding)
    }
}
