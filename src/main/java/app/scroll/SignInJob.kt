package app.scroll

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.firebase.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * The sign-in that `app.screens.SignInAction` launches: signs in with [email] and [password] and,
 * on success, calls [dismiss] (the caller's way out of the login form).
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
            throw e
        } catch (e: Exception) {
            loading.value = false
            snackbarHostState.showSnackbar(e.message ?: e.toString())
            return
        }
        dismiss()
    }
}
