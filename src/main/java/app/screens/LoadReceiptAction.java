/*
 * Captures navigation, auth, queries, the snackbar host, a receipt key and five MutableState
 * holders, and starts background work for that key whenever it is called. The work gets the same
 * object references, so whatever it writes to those states or the snackbar reaches the screen.
 * invoke returns right after launching and never waits for the work to finish.
 */
package app.screens;

import app.firebase.AuthManager;
import app.firebase.FirebaseQueries;

import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each invoke builds a new DeleteReceptionAction from every field and launches it in scope.
 */
public final class LoadReceiptAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final FirebaseQueries queries;
    public final NavHostController navigationHost;
    public final AuthManager authManager;
    public final SnackbarHostState scaffoldState;
    public final String receiptKey;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState emptyState;
    public final MutableState successState;
    public final MutableState retryState;

    /**
     * Parameter order differs both from the field order and from the order DeleteReceptionAction
     * takes, so match arguments by name when changing a caller. scope is kept only for launching
     * and is never handed to the coroutine.
     */
    public LoadReceiptAction(
            NavHostController navigationHost,
            String receiptKey,
            SnackbarHostState scaffoldState,
            MutableState loadingState,
            MutableState errorState,
            MutableState emptyState,
            MutableState successState,
            MutableState retryState,
            CoroutineScope scope,
            AuthManager authManager,
            FirebaseQueries queries) {
        this.scope = scope;
        this.queries = queries;
        this.navigationHost = navigationHost;
        this.authManager = authManager;
        this.scaffoldState = scaffoldState;
        this.receiptKey = receiptKey;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.successState = successState;
        this.retryState = retryState;
    }

    @Override
    public final Unit invoke() {
        LoadReceiptAction action = this;
        // A fresh coroutine object is built on every call, so two calls run two independent jobs
        // on the same states.
        final DeleteReceptionAction coroutine = new DeleteReceptionAction(action.queries, action.navigationHost, action.authManager, action.scaffoldState, action.receiptKey, action.loadingState, action.errorState, action.emptyState, action.successState, action.retryState);
        // EmptyCoroutineContext adds nothing to scope's context, and DEFAULT schedules the job at
        // once. The returned Job is dropped, so only cancelling scope stops it.
        BuildersKt.launch(action.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
