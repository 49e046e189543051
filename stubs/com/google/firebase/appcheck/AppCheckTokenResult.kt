// Stand-in for firebase-appcheck's AppCheckTokenResult (not served): an App Check token.
package com.google.firebase.appcheck

abstract class AppCheckTokenResult {
    abstract val token: String
}
