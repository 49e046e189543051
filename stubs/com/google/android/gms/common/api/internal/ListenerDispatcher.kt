// Stand-in for androidx.emoji2's EmojiCompat.ListenerDispatcher (not served).
package com.google.android.gms.common.api.internal

import startup.InitCallback
import startup.LoadManager

/** Tells each of [callbacks] the load's outcome: [state] 1 is loaded, any other failed with [throwable]. */
class ListenerDispatcher(callbacks: Collection<InitCallback>, private val state: Int, private val throwable: Throwable?) : Runnable {
    private val callbacks = ArrayList(callbacks)

    override fun run() {
        for (callback in callbacks) {
            if (state == LoadManager.LOAD_STATE_SUCCEEDED) {
                callback.onInitialized()
            } else {
                callback.onFailed(throwable)
            }
        }
    }
}
