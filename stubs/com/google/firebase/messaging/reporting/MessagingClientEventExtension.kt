// Stand-in for firebase-messaging's MessagingClientEventExtension (not served): the protobuf
// wrapper of a client event, held here as its encoded bytes.
package com.google.firebase.messaging.reporting

class MessagingClientEventExtension(private val encoded: ByteArray) {
    /** The event's protobuf encoding, as sent to the FCM_CLIENT_EVENT_LOGGING transport. */
    fun toByteArray(): ByteArray = encoded.copyOf()
}
