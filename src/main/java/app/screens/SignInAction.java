/*
 * Sign-in trigger that holds the credentials, the snackbar host, the dismiss callback and three
 * MutableState holders (loading and two error texts). Each call marks loading true and starts a
 * SignInJob in the captured scope, then returns without waiting.
 */
package app.screens;

import app.firebase.AuthManager;

import app.scroll.SignInJob;

import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SignInAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final MutableState<Boolean> loading;
    public final AuthManager authManager;
    public final Function0<Unit> dismiss;
    public final String email;
    public final String password;
    public final SnackbarHostState scaffoldState;
    public final MutableState<String> emailError;
    public final MutableState<String> passwordError;

    /**
     * Parameters arrive in a different order from the fields, so callers must match them by name.
     * email and password are kept exactly as given.
     */
    public SignInAction(final String email, final String password, final Function0<Unit> dismiss, final SnackbarHostState scaffoldState, final MutableState<Boolean> loading, final MutableState<String> emailError, final MutableState<String> passwordError, final CoroutineScope scope, final AuthManager authManager) {
        this.scope = scope;
        this.loading = loading;
        this.authManager = authManager;
        this.dismiss = dismiss;
        this.email = email;
        this.password = password;
        this.scaffoldState = scaffoldState;
        this.emailError = emailError;
        this.passwordError = passwordError;
    }

    @Override
    public final Unit invoke() {
        // loading is set before the job is handed to launch. The job also receives loading
        // along with the error states and dismiss.
        this.loading.setValue(Boolean.TRUE);
        // invoke never reads loading, so each call launches one more job. The returned Job is
        // dropped, and only cancelling scope stops it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInJob(this.authManager, this.dismiss, this.email, this.password, this.scaffoldState, this.emailError, this.passwordError, this.loading, null));
        return Unit.INSTANCE;
    }
}
