/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification. Title and body
 * come from the message's notification payload, with fixed Spanish fallbacks when either is
 * missing. On Android 8 and above, a channel from NotificationHelper is tuned and registered
 * before posting. Each notification is posted with an id taken from the low 32 bits of the current
 * time in milliseconds, so successive messages normally appear side by side rather than replacing
 * one another.
 */
package com.pelrenor.expalv15

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import notification.NotificationHelper

class MyFcmService : FirebaseMessagingService() {

    /**
     * On Android 8 and above, the notification is displayed only if a channel with this id is
     * registered.
     */
    private val CHANNEL_ID = "expal_notifications"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A data-only message, or a payload without a title or body, gets these defaults instead.
        val titulo = remoteMessage.notification?.title ?: "Aviso de Acme"
        val cuerpo = remoteMessage.notification?.body ?: "Tienes vencimientos hoy"

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 1. Canal de notificación
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is rebuilt and re-registered on every message, enabling lights,
            // vibration and the badge before registration.
            NotificationHelper.init()
            val channel = NotificationHelper.defaultChannel()
            NotificationHelper.enableLights(channel)
            NotificationHelper.enableVibration(channel)
            NotificationHelper.setShowBadge(channel)

            notificationManager.createNotificationChannel(channel)
        }

        // 2. Construcción de la notificación
        val builder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.ic_popup_reminder)
            setContentTitle(titulo)
            setContentText(cuerpo)

            // The priority affects only devices below Android 8; from version 8 on, the channel's
            // importance decides instead.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)

            // Sonido, luz y vibración por defecto
            setDefaults(Notification.DEFAULT_ALL)

            // Se borra sola al hacer clic
            setAutoCancel(true)
        }

        // 3. Publicar
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
