/*
 * Assembles Home: the scaffold with its top and bottom bars and the inner list, the logout dialog,
 * and the key-confirm dialog for swiped rows. It also holds shared pieces: help tooltips, the list
 * header and row, and the day count to an expiry date. HomeScreen owns all of Home's state and
 * passes it down as values plus setters. HomeContent writes back through those setters, and the
 * dialog's EditorContent and LoginFormContent get the MutableState objects themselves. The
 * reminder pass starts once a signed-in user is known. Each row's dot colour comes from its
 * reception's img_cc code.
 */
package app.flow3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.pelrenor.expalv15.Models.clsResepcion
import app.firebase.AuthManager
import app.firebase.FirebaseQueries
import app.firebase.ReceptionRepository
import app.resource.strings.DialogStringResources
import app.screens.EditMode
import app.screens.EditorContent
import app.screens.LoginFormContent
import expalv15.composeapp.generated.resources.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import ui.ListFilter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** [content] with the help text [mensaje] as its tooltip, shown on hover or long press. */
@Composable
fun showMessage(mensaje: String, content: @Composable () -> Unit) = HelpTooltip({ Text(mensaje) }, content)

/** [content] with [help] as its tooltip, shown on hover or long press. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun HelpTooltip(help: @Composable () -> Unit, content: @Composable () -> Unit) {
    // Each TooltipBox gets its own rememberTooltipState, so every help tooltip shows and hides on
    // its own. The position provider places the tooltip above the wrapped content.
    androidx.compose.material3.TooltipBox(
        androidx.compose.material3.TooltipDefaults.rememberTooltipPositionProvider(
            androidx.compose.material3.TooltipAnchorPosition.Above
        ),
        { PlainTooltip { help() } },
        androidx.compose.material3.rememberTooltipState(),
    ) {
        content()
    }
}

/**
 * Home's root composable. It holds every piece of Home state and resolves the strings the
 * reminders need. It wires the bars, the body and both dialogs to one NavHostController and one
 * coroutine scope.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
@Composable
fun HomeScreen(
    onLogout: () -> Unit,
    repo: ReceptionRepository,
    updateRepo: FirebaseQueries,
    onNavigateToDetails: (clsResepcion) -> Unit,
    onSendNotification: (String, String) -> Unit
) {
    // transformLatest cancels a profile lookup still running when the auth state changes again, so
    // an older user's profile cannot arrive last. The value is null until the first lookup
    // finishes.
    val currentUser by repo.auth.authStateChanged
        .transformLatest { user -> emit(repo.userProfile(user)) }
        .collectAsState(initial = null)
    val backgroundColor = Color(0xFFFFFFFF)
    var listFilter by remember { mutableStateOf(ListFilter.ALL) }
    var isRefreshing by remember { mutableStateOf(false) }
    // The key dialog's error flag. LoginFormContent shows its error line while the flag is true,
    // and dismissing the dialog resets it.
    val editError = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered, so the list feed and the logout below use one repository across recompositions.
    // The repo parameter serves the user lookup and the reminders.
    val receptionRepo = remember { ReceptionRepository() }
    // A remembered instance for UpdateNotice; EditorContent gets the updateRepo parameter instead.
    val localUpdateRepo = remember { FirebaseQueries() }
    val listState = rememberLazyListState()
    var showLogoutDialog by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // One controller serves the bottom bar, the top bar and the inner host, so the bar's selection
    // follows the host's back stack.
    val navController = rememberNavController()

    // Each pair is a fixed key, which is what selectedSort stores, and its localized label. The
    // key stays the same whatever the language.
    val sortOptions = listOf(
        "Fecha" to stringResource(Res.string.sort_date),
        "Empresa" to stringResource(Res.string.sort_company),
        "Producto" to stringResource(Res.string.sort_product)
    )
    // Starts on the first sort option's key.
    var selectedSort by remember { mutableStateOf("Fecha") }
    var searchQuery by remember { mutableStateOf("") }
    // The body searches with the trimmed text while the search field keeps what was typed: "  abc
    // " stays as typed in the field and is searched as "abc".
    var trimmedQuery = searchQuery.trim()

    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val todayText = now.format(LocalDateTime.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    })

    // The row a swipe picked. EditorContent reads it, together with editMode, to know which row to
    // delete or edit.
    val selectedItem = remember { mutableStateOf<clsResepcion?>(null) }
    // rememberSaveable keeps this flag across configuration changes and state restoration, so the
    // expiration notifications are sent once rather than on every recreation.
    var notificationsChecked by rememberSaveable { mutableStateOf(false) }
    // editMode, showEditDialog and editText are shared as MutableState objects with the dialog's
    // EditorContent, and editText also with LoginFormContent.
    val editMode = remember { mutableStateOf<EditMode?>(null) }
    val showEditDialog = remember { mutableStateOf(false) }
    val editText = remember { mutableStateOf("") }
    // A separate AuthManager for EditorContent, built from the app preferences like the one in
    // HomeContent.
    val authManager = remember { AuthManager(AppHelpers.getPreferences()) }

    // Same shape as sortOptions: selectedFilter holds the key, and the menu shows the label.
    val filterOptions = listOf(
        "Todos" to stringResource(Res.string.filter_all),
        "Pr\u00f3ximos a Vencer" to stringResource(Res.string.filter_expiring),
        "Vencidos" to stringResource(Res.string.filter_expired)
    )
    // Starts on the first filter key.
    var selectedFilter by remember { mutableStateOf("Todos") }
    var filterMenuExpanded by remember { mutableStateOf(false) }
    // An unknown filter key gives an empty label rather than failing.
    val selectedFilterLabel = filterOptions.find { it.first == selectedFilter }?.second ?: ""

    // stringResource is composable and cannot run inside LaunchedEffect. So every text the
    // reminder pass needs is resolved here during composition and passed in as a plain string.
    val deletedMessage = stringResource(DialogStringResources.deletedMessage.value)
    val notificationTitle = stringResource(Res.string.notification_title)
    val notificationBody = stringResource(Res.string.notification_body)
    val expiredTitle = stringResource(Res.string.notification_expired_title)
    val expiredBody = stringResource(Res.string.notification_expired_body)
    val expiringTitle = stringResource(Res.string.notification_expiring_title)
    val expiringBody = stringResource(Res.string.notification_expiring_body)
    val todayTitle = stringResource(Res.string.notification_today_title)
    val todayBody = stringResource(Res.string.notification_today_body)
    val summaryTitle = stringResource(Res.string.notification_summary_title)
    val summaryBody = stringResource(Res.string.notification_summary_body)

    // Keyed on currentUser, so a new user cancels a pass still running and starts a fresh one. A
    // null user skips the pass. notificationsChecked turns true only after notifyExpiringItems
    // returns, so a pass cancelled halfway leaves it false and the next run tries again.
    LaunchedEffect(currentUser) {
        if (!notificationsChecked && currentUser != null) {
            notifyExpiringItems(
                repo, currentUser, onSendNotification,
                notificationTitle, notificationBody, expiredTitle, expiredBody, expiringTitle,
                expiringBody, todayBody, todayTitle, summaryTitle, summaryBody
            )
            notificationsChecked = true
        }
    }

    // This theme wraps only StatusBarStyle; the Scaffold below takes whatever theme encloses
    // HomeScreen.
    MaterialTheme {
        StatusBarStyle()
    }
    Scaffold(
        topBar = {
            Column {
                // The top bar's click only opens the logout dialog; signing out waits for that
                // dialog's confirm button.
                HomeTopBar(
                    navController = navController,
                    scope = scope,
                    onLogoutClick = { showLogoutDialog = true }
                )
                // It is stacked under the app bar in the same Column, so its height counts toward
                // the top bar slot and pushes the content's padding down.
                UpdateNotice(localUpdateRepo, currentUser)
            }
        },
        bottomBar = {
            HomeBottomBar(navController = navController)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        HomeContent(
            innerPadding = innerPadding,
            navController = navController,
            searchText = trimmedQuery,
            currentUser = currentUser,
            selectedSort = selectedSort,
            onSortSelected = { selectedSort = it },
            selectedFilter = selectedFilter,
            onFilterSelected = { selectedFilter = it },
            searchQuery = searchQuery,
            onSearchQueryChange = { searchQuery = it },
            sortOptions = sortOptions,
            filterMenuExpanded = filterMenuExpanded,
            onFilterMenuExpandedChange = { filterMenuExpanded = it },
            selectedFilterLabel = selectedFilterLabel,
            filterOptions = filterOptions,
            listState = listState,
            onNavigateToDetails = onNavigateToDetails,
            onEditRequest = { item, mode ->
                selectedItem.value = item
                editMode.value = mode
                showEditDialog.value = true
            },
            onSendNotification = onSendNotification,
            receptionRepo = receptionRepo
        )
    }

    // Both buttons close the dialog first. The confirm button's work runs in the screen's
    // coroutine scope, so it continues after the click handler returns.
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showLogoutDialog = false
                    scope.launch {
                        // The session is cleared before onLogout runs, since both run in order in
                        // one coroutine.
                        receptionRepo.clearSession()
                        onLogout()
                    }
                }) {
                    Text(stringResource(Res.string.logout_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            title = { Text(stringResource(Res.string.logout_title)) },
            text = { Text(stringResource(Res.string.logout_message)) }
        )
    }

    // The key-confirm dialog of a swiped row: the masked user key (LoginFormContent branch 1, its
    // error line while editError holds true) and OK (EditorContent), which with the right key closes
    // the dialog and deletes the row or opens its edit form, as editMode says.
    if (showEditDialog.value) {
        // Dismissing the dialog from outside clears editError and editText. The cancel button only
        // hides the dialog and leaves both as they were.
        AlertDialog(
            onDismissRequest = {
                showEditDialog.value = false
                editError.value = false
                editText.value = ""
            },
            confirmButton = {
                EditorContent(
                    navController, deletedMessage, snackbarHostState, editText, showEditDialog, editMode,
                    selectedItem, editError, scope, authManager, updateRepo
                ).invoke(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { showEditDialog.value = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            title = { Text(stringResource(Res.string.edit_title)) },
            text = { LoginFormContent(editText, editError, 1)() }
        )
    }
}

/**
 * Column titles above the Card rows: a 30dp blank cell stands over the status dot, and then date,
 * company and product share the width by weight.
 */
@Composable
fun ListHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(" ", modifier = Modifier.width(30.dp), fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            stringResource(Res.string.header_date),
            modifier = Modifier.weight(0.8f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            stringResource(Res.string.header_company),
            modifier = Modifier.weight(0.9f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            stringResource(Res.string.header_product),
            modifier = Modifier.weight(1.5f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * One reception row, 50dp high: the status dot, then date, company and product, with a thin
 * divider below. A tap anywhere on the row hands the item to onItemSelected.
 */
@Composable
fun Card(
    item: clsResepcion,
    onItemSelected: (clsResepcion) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable { onItemSelected(item) }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(20.dp)) {
                // Only codes 0, 1 and 2 draw a dot. Any other value leaves the 20dp box empty, so
                // the text columns stay aligned.
                if (item.img_cc == 2) {
                    Icon(Icons.Filled.Circle, contentDescription = null, tint = Color.Red)
                } else if (item.img_cc == 1) {
                    Icon(Icons.Filled.Circle, contentDescription = null, tint = Color.Yellow)
                } else if (item.img_cc == 0) {
                    Icon(Icons.Filled.Circle, contentDescription = null, tint = Color.Green)
                }
            }
            Spacer(modifier = Modifier.width(13.dp))
            Text(
                item.r_Fecha,
                modifier = Modifier.weight(0.9f),
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                item.e_Nombre,
                modifier = Modifier.weight(0.9f),
                fontSize = 10.sp,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                item.p_Nombre,
                modifier = Modifier.weight(1.5f),
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
    }
}

/**
 * Counts whole calendar days from today to an expiry written as year-month-day; an expiry three
 * days ahead gives 3.
 */
@OptIn(ExperimentalTime::class)
fun daysUntilExpiration(fechaVencimientoDb: String): Int {
    val format = LocalDate.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    }
    // Empty or blank input counts as expiring today and returns 0 without parsing.
    if (fechaVencimientoDb.isEmpty() || fechaVencimientoDb.isBlank() || fechaVencimientoDb == " ") {
        return 0
    }
    // The text must be year, month and day separated by '-'. Any other shape makes parse throw.
    val expiration = LocalDate.parse(fechaVencimientoDb, format)
    // Today is taken in the device's time zone, so the count changes at local midnight.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    // The result is positive for future dates, 0 for today and negative once expired: the day
    // after expiration gives -1.
    return today.daysUntil(expiration)
}
