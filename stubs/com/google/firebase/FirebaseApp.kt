// Stand-in for com.google.firebase:firebase-common (Google Maven only): FirebaseApp, the registry of initialised apps.
package com.google.firebase

import android.content.Context

/**
 * An initialised Firebase app, kept for the life of the process. Only the default app is made
 * here; the local auth and database stand-ins do not need one to work.
 */
class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = LinkedHashMap<String, FirebaseApp>()

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = synchronized(apps) { apps.values.toList() }

        /** Throws IllegalStateException when the default app already exists. */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp = synchronized(apps) {
            // [context] is neither kept nor used; Firebase keeps its application context in the
            // app.
            check(DEFAULT_APP_NAME !in apps) { "FirebaseApp name $DEFAULT_APP_NAME already exists!" }
            FirebaseApp(DEFAULT_APP_NAME, options).also { apps[DEFAULT_APP_NAME] = it }
        }
    }
}
