// Stand-in for com.google.firebase:firebase-messaging (Google Maven only): the messaging host that hands push messages to the app's service.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import java.util.UUID

object FirebaseMessaging {
    const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

    /** This install's registration token: a random UUID, the same for the life of the process. */
    val token: String = UUID.randomUUID().toString()

    /**
     * Delivers [message] as Firebase would: finds the service that the app's manifest declares for
     * [MESSAGING_EVENT], makes a fresh instance on the caller's thread, attaches the application
     * context, then runs onCreate, onMessageReceived and onDestroy. Throws IllegalStateException
     * when no such service is declared.
     */
    fun deliver(context: Context, message: RemoteMessage) {
        val intent = Intent(MESSAGING_EVENT).setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo
            ?: throw IllegalStateException("No service for $MESSAGING_EVENT in ${context.packageName}")
        val service = Class.forName(info.name, true, context.classLoader)
            .getDeclaredConstructor().newInstance() as FirebaseMessagingService
        service.attach(context.applicationContext ?: context)
        service.onCreate()
        try {
            // Firebase calls this on a worker thread of a service the system started, not after a
            // direct constructor call.
            service.onMessageReceived(message)
        } finally {
            service.onDestroy()
        }
    }
}
