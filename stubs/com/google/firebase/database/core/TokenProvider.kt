// Stand-in for firebase-database's TokenProvider (Android only, not served): only the listener
// that the token providers notify.
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
