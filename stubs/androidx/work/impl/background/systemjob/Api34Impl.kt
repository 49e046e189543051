// Stand-in for the API-34 helper that R8 merged into this class: ActivityOptions set to allow the
// background activity start of a PendingIntent.
package androidx.work.impl.background.systemjob

import android.app.ActivityOptions

object Api34Impl {
    @JvmStatic
    fun f(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
