/*
 * Implements one sign-in attempt as a suspend function object that a launcher runs with the
 * launching coroutine's scope. Control passes through AuthManager.signIn and then splits. A thrown
 * exception ends the job after the UI feedback. A normal return leads to the token save being
 * launched in that same scope and the form being dismissed.
 */
package app.scroll

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.firebase.AuthManager
import app.screens.CoroutineBlock
import com.google.firebase.messaging.FirebaseMessaging
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * The sign-in that `app.screens.SignInAction` launches: signs in with [email] and [password] and,
 * on success, starts saving this install's FCM token for the signed-in user (CoroutineBlock case 0,
 * which only prints a failed write) and calls [dismiss] (the caller's way out of the login form).
 *
 * A failed sign-in sets [loading] back to false first, so the button is enabled again at once, and
 * then shows the failure's message in [snackbarHostState]; `showSnackbar` suspends until the message
 * is dismissed. [emailState] and [passwordState] are the states the login form hands on (its email
 * and password fields); they are left as typed, so the user can correct them and try again.
 *
 * The last constructor argument is the continuation that a decompiled suspend lambda takes; it is
 * not used, the job runs in the coroutine that launches it.
 */
class SignInJob(
    private val authManager: AuthManager,
    private val dismiss: () -> Unit,
    private val email: String,
    private val password: String,
    private val snackbarHostState: SnackbarHostState,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            authManager.signIn(email, password)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled job stops rather than being shown as a
            // failed sign-in; the Exception catch below would otherwise take it.
            throw e
        } catch (e: Exception) {
            loading.value = false
            snackbarHostState.showSnackbar(e.message ?: e.toString())
            // Returning here keeps the token save and dismiss from running after a failure.
            return
        }
        // Launched, not awaited, so dismiss runs at once; the save runs as a child of scope, so
        // cancelling scope cancels it too.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = CoroutineBlock(Firebase.auth.currentUser, FirebaseMessaging.token, null, 0) as suspend CoroutineScope.() -> Unit)
        dismiss()
    }
}
