package app.screens;

import app.firebase.AuthManager;

import app.scroll.SignInJob;

import r0.x4_2;

/**
 * Starts a sign-in job with the given email and password.
 */
public final class SignInAction implements k8.a_2 {
    public final v8.c0_2 scope;
    public final u0.x0_2 loading;
    public final AuthManager authManager;
    public final k8.a_2 dismiss;
    public final String email;
    public final String password;
    public final x4_2 scaffoldState;
    public final u0.x0_2 emailError;
    public final u0.x0_2 passwordError;

    public SignInAction(final String email, final String password, final k8.a_2 dismiss, final x4_2 scaffoldState, final u0.x0_2 loading, final u0.x0_2 emailError, final u0.x0_2 passwordError, final v8.c0_2 scope, final AuthManager authManager) {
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
    public final Object invoke() {
        // loading is set before the job is handed to v8.e0_2.w. The job also receives loading
        // along with the error states and dismiss.
        this.loading.setValue(Boolean.TRUE);
        v8.e0_2.w(this.scope, null, null, new SignInJob(this.authManager, this.dismiss, this.email, this.password, this.scaffoldState, this.emailError, this.passwordError, this.loading, null), 3);
        return w7.z_2.a;
    }
}
