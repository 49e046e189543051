// Stand-in for firebase-common's InternalTokenResult (not served): an auth token, null when signed out.
package com.google.firebase.internal

class InternalTokenResult(val token: String?)
