// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core): builds an android.app.Notification.
package androidx.core.app

import android.app.Notification
import android.content.Context
import android.os.Build

/**
 * Only two priorities and one category are defined here; AndroidX's NotificationCompat has many
 * more constants.
 */
object NotificationCompat {
    const val PRIORITY_DEFAULT = 0
    const val PRIORITY_HIGH = 1
    const val CATEGORY_MESSAGE = Notification.CATEGORY_MESSAGE

    /** Below Android 8 the channel id is dropped, as channels do not exist there. */
    @Suppress("DEPRECATION")
    class Builder(context: Context, channelId: String) {
        private val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, channelId)
            } else {
                Notification.Builder(context)
            }

        fun setSmallIcon(icon: Int): Builder = apply { builder.setSmallIcon(icon) }

        fun setContentTitle(title: CharSequence?): Builder = apply { builder.setContentTitle(title) }

        fun setContentText(text: CharSequence?): Builder = apply { builder.setContentText(text) }

        fun setPriority(priority: Int): Builder = apply { builder.setPriority(priority) }

        fun setCategory(category: String?): Builder = apply { builder.setCategory(category) }

        fun setDefaults(defaults: Int): Builder = apply { builder.setDefaults(defaults) }

        fun setAutoCancel(autoCancel: Boolean): Builder = apply { builder.setAutoCancel(autoCancel) }

        fun build(): Notification = builder.build()
    }
}
