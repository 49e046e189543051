/*
 * Builds the pieces that Home places in its Scaffold, and runs the one-shot reminder pass.
 * HomeContent turns Home's plain values and setters into MutableState objects through hoisted, so
 * the inner content can read and write them while Home keeps ownership. HoistedState is the
 * adapter that forwards every write to Home. notifyExpiringItems runs two coroutines side by side,
 * one copying the receptions feed into a snapshot state and one running the collector job, and
 * returns once the job's done flag turns true.
 */
package app.flow3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import app.firebase.AuthManager
import app.firebase.ReceptionRepository
import app.resource.strings.DialogStringResources
import app.screens.EditMode
import app.screens.ExpedicionesScreen
import app.screens.InnerContent
import app.screens.appNavHost
import app.screens.ItemCollectorJob
import app.screens.ReminderNotifier
import app.screens.ThemeKeys
import com.pelrenor.expalv15.Models.clsResepcion
import dev.gitlive.firebase.auth.FirebaseUser
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.logout_title
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import kotlin.jvm.internal.Ref

/** The status bar keeps the host's style: this host draws no status bar of its own. */
@Composable
fun StatusBarStyle() {
}

/** Home's top bar: the app's name and the sign-out action, with its help (ScreenLambda kind 3) as tooltip. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(navController: NavHostController, scope: CoroutineScope, onLogoutClick: () -> Unit) {
    // The title's resource is read from DialogStringResources and cast to StringResource, so a
    // value of any other type makes this cast throw.
    TopAppBar(
        title = { Text(stringResource(DialogStringResources.stringRefA7.value as StringResource)) },
        actions = {
            HelpTooltip({ ThemeKeys.signOutHelp(currentComposer, 0) }) {
                IconButton(onClick = onLogoutClick) {
                    Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = stringResource(Res.string.logout_title))
                }
            }
        }
    )
}

/**
 * Home's body: [InnerContent], the inner host of [appNavHost] on [navController], starting on the
 * receptions list ([ExpedicionesScreen]) of [currentUser]. This builds its values from Home's state: the
 * list reads Home's search, sort and filter and writes them back through the given callbacks; a
 * row tap opens its details, and a swipe asks Home's edit dialog for that row. The add form around
 * the host's callback ([app.screens.SaleScreen]) gets [onSendNotification].
 */
@Composable
fun HomeContent(
    innerPadding: PaddingValues,
    navController: NavHostController,
    searchText: String,
    currentUser: FirebaseUser?,
    selectedSort: String,
    onSortSelected: (String) -> Unit,
    selectedFilter: String,
    onFilterSelected: (String) -> Unit,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    sortOptions: List<Pair<String, String>>,
    filterMenuExpanded: Boolean,
    onFilterMenuExpandedChange: (Boolean) -> Unit,
    selectedFilterLabel: String,
    filterOptions: List<Pair<String, String>>,
    listState: LazyListState,
    onNavigateToDetails: (clsResepcion) -> Unit,
    onEditRequest: (clsResepcion, EditMode?) -> Unit,
    onSendNotification: (String, String) -> Unit,
    receptionRepo: ReceptionRepository,
) {
    // Keyed on currentUser, so recomposition keeps the same subscription and a new user opens a
    // new one. The state holds null until the first list arrives.
    val items = remember(currentUser) { receptionRepo.getRecepciones(currentUser) }.collectAsState(initial = null)
    // A fresh holder is made on every composition; it carries the already trimmed search text to
    // InnerContent.
    val query = Ref.ObjectRef<Any?>().apply { element = searchText }
    // Each hoisted state reads Home's current value and sends writes to Home's setter, so Home
    // stays the single owner and recomposes this body with the new value.
    val sort = hoisted(selectedSort, onSortSelected)
    val filter = hoisted(selectedFilter, onFilterSelected)
    val search = hoisted(searchQuery, onSearchQueryChange)
    val expanded = hoisted(filterMenuExpanded, onFilterMenuExpandedChange)
    val selected = remember { mutableStateOf<clsResepcion?>(null) }
    val action = remember { mutableStateOf<Any?>(null) }
    // This state always reads false. Writing true asks Home to open its edit dialog for the
    // selected row, with the swipe's action as its EditMode, and does nothing when no row is
    // selected. Writing false is ignored.
    val dialog = hoisted(false) { open -> if (open) selected.value?.let { onEditRequest(it, action.value as EditMode?) } }
    val repository = remember { AuthManager(AppHelpers.getPreferences()) }
    val body = InnerContent(
        navController, query, items, sort, filter, search, sortOptions, expanded, selectedFilterLabel,
        filterOptions, listState, { onNavigateToDetails(it as clsResepcion) }, selected, action, dialog,
        { title, text -> onSendNotification(title as String, text as String) }, repository,
    )
    // InnerContent hands back its body as an untyped value. It is cast to a composable taking the
    // Scaffold padding and called here, so the padding reaches the inner host.
    @Suppress("UNCHECKED_CAST")
    (body as @Composable (PaddingValues) -> Unit)(innerPadding)
}

/**
 * The in-app expiry reminders: [ItemCollectorJob] follows the receptions of [user] and hands the
 * first non-empty list to [ReminderNotifier], which marks each one's status and posts its reminder
 * through [send]. Returns once that list is done.
 */
suspend fun notifyExpiringItems(
    repo: ReceptionRepository,
    user: FirebaseUser?,
    send: (String, String) -> Unit,
    title: String,
    body: String,
    expiredTitle: String,
    expiredBody: String,
    expiringTitle: String,
    expiringBody: String,
    todayBody: String,
    todayTitle: String,
    summaryTitle: String,
    summaryBody: String,
) {
    // These are snapshot states shared with ItemCollectorJob: receptions holds the feed's latest
    // list, or null before the first one. Nothing else here writes done, so this function returns
    // only once the job sets it true.
    val receptions = mutableStateOf<List<clsResepcion>?>(null)
    val done = mutableStateOf(false)
    // coroutineScope waits for both children, so the function cannot return while either still
    // runs. That is why both are cancelled once done is true.
    coroutineScope {
        // The feed copies each list the repository emits into receptions, where the job reads it.
        val feed = launch { repo.getRecepciones(user).collect { receptions.value = it } }
        val job = ItemCollectorJob(
            receptions, done, repo, send, title, body, expiredTitle, expiredBody, expiringTitle,
            expiringBody, todayBody, todayTitle, summaryTitle, summaryBody
        )
        val collector = launch { job(this) }
        // snapshotFlow emits done's current value first, so a job that has already finished ends
        // the wait at once. Otherwise first suspends until a true arrives.
        snapshotFlow { done.value }.first { it }
        // Cancelling the feed and the collector lets coroutineScope complete. If the caller is
        // cancelled, both children are cancelled with it.
        feed.cancel()
        collector.cancel()
    }
}

/** A state that reads [value] and hands every write to [onChange], so a child can own hoisted state. */
@Composable
private fun <T> hoisted(value: T, onChange: (T) -> Unit): MutableState<T> {
    // rememberUpdatedState keeps the latest value and callback in states that survive
    // recomposition, so the remembered adapter below never holds stale ones.
    val current = rememberUpdatedState(value)
    val callback = rememberUpdatedState(onChange)
    // Remembered without keys, the same HoistedState object lasts for the whole composition. Reads
    // go through current, so they show a write only after Home recomposes with the new value.
    return remember { HoistedState(current) { callback.value(it) } }
}

/**
 * An adapter that never stores a value: a write is handed to onChange, and a read comes from the
 * owner's State, which reflects the write only once the owner passes the new value back.
 */
private class HoistedState<T>(private val current: State<T>, private val onChange: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = current.value
        set(value) = onChange(value)

    /**
     * Destructuring as (value, setter) yields the current value and onChange, so the setter takes
     * the same route as an assignment to value.
     */
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = onChange
}
