// Stand-in for firebase-database's AndroidAppCheckTokenProvider (Android only, not served). `f` is
// the static body of its token-change Runnable, as R8 named it.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider

class AndroidAppCheckTokenProvider {
    companion object {
        /** Passes the new App Check token on to [listener]. */
        @JvmStatic
        fun f(listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult) {
            listener.onTokenChange(result.token)
        }
    }
}
