// Stand-in for com.google.firebase:firebase-messaging (Google Maven only): FirebaseMessagingService, the app's push receiver.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/** The service an app extends to receive messages; [FirebaseMessaging.deliver] drives it. */
open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /**
     * [FirebaseMessaging.deliver] never calls it; Firebase calls it on a new registration token.
     */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    internal fun attach(context: Context) {
        attachBaseContext(context)
    }
}
