// Stand-in for firebase-database's AndroidAuthTokenProvider (Android only, not served). `c` is the
// static body of its token-change Runnable, as R8 named it.
package com.google.firebase.database.android

import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

class AndroidAuthTokenProvider {
    companion object {
        /** Passes the new auth token on to [listener]. */
        @JvmStatic
        fun c(listener: TokenProvider.TokenChangeListener, result: InternalTokenResult) {
            listener.onTokenChange(result.token)
        }
    }
}
