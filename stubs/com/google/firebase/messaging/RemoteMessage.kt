// Stand-in for com.google.firebase:firebase-messaging (Google Maven only): RemoteMessage, a received push message.
package com.google.firebase.messaging

/** A push message; [notification] is null for a data-only message. */
class RemoteMessage(val notification: Notification? = null) {

    /**
     * Only title and body; Firebase's Notification also has an icon, channel and more.
     */
    class Notification(val title: String?, val body: String?)
}
