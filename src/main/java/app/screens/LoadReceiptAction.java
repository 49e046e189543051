package app.screens;

import app.firebase.AuthManager;
import app.firebase.FirebaseQueries;

import r0.x4_2;

/**
 * Each invoke builds a new DeleteReceptionAction from every field and hands it to v8.e0_2.w with
 * scope.
 */
public final class LoadReceiptAction implements k8.a_2 {
    public final v8.c0_2 scope;
    public final FirebaseQueries queries;
    public final i4.a0_2 navigationHost;
    public final AuthManager authManager;
    public final x4_2 scaffoldState;
    public final String receiptKey;
    public final u0.x0_2 loadingState;
    public final u0.x0_2 errorState;
    public final u0.x0_2 emptyState;
    public final u0.x0_2 successState;
    public final u0.x0_2 retryState;

    public LoadReceiptAction(
            i4.a0_2 navigationHost,
            String receiptKey,
            x4_2 scaffoldState,
            u0.x0_2 loadingState,
            u0.x0_2 errorState,
            u0.x0_2 emptyState,
            u0.x0_2 successState,
            u0.x0_2 retryState,
            v8.c0_2 scope,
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
    public final Object invoke() {
        LoadReceiptAction action = this;
        final DeleteReceptionAction coroutine = new DeleteReceptionAction(action.queries, action.navigationHost, action.authManager, action.scaffoldState, action.receiptKey, action.loadingState, action.errorState, action.emptyState, action.successState, action.retryState, null);
        // Nothing here keeps or cancels a job from an earlier call, so repeated invokes start
        // separate jobs. Fields are copied at construction, so receiptKey and the state holders
        // are fixed for this action's lifetime.
        v8.e0_2.w(action.scope, null, null, coroutine, 3);
        return w7.z_2.a;
    }
}
