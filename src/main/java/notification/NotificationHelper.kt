/*
 * Keeps two NotificationChannel objects in memory. init must run before defaultChannel or
 * warningChannel, because otherwise their !! throws NullPointerException. The remaining methods
 * only change the channel object passed in; none of them registers it with the system. Android
 * ignores most later changes from the app once a channel is created, so these settings must be
 * applied before registration.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's notification channels. Both use the id "expal_notifications", where every
 * notification is posted; whichever is registered first fixes the channel's settings.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "expal_notifications"

    private var default: NotificationChannel? = null
    private var warning: NotificationChannel? = null

    /** Builds the two channels once; later calls keep them. */
    fun init() {
        if (default == null) {
            default = NotificationChannel(CHANNEL_ID, "Avisos", NotificationManager.IMPORTANCE_DEFAULT)
        }
        if (warning == null) {
            warning = NotificationChannel(CHANNEL_ID, "Vencimientos", NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    fun defaultChannel(): NotificationChannel = default!!

    fun warningChannel(): NotificationChannel = warning!!

    fun applyWarning(channel: NotificationChannel) {
        // High importance lets the channel's notifications make sound and appear briefly over the
        // screen.
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.description = "Productos que vencen hoy"
    }

    fun enableLights(channel: NotificationChannel) = channel.enableLights(true)

    fun enableVibration(channel: NotificationChannel) = channel.enableVibration(true)

    fun setShowBadge(channel: NotificationChannel) = channel.setShowBadge(true)
}
