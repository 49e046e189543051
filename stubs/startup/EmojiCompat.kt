// Stand-ins for androidx.emoji2's EmojiCompat and EmojiCompat.InitCallback (not served).
package startup

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/** Told once the emoji font has loaded, or has failed to. */
abstract class InitCallback {
    open fun onInitialized() {}

    open fun onFailed(throwable: Throwable?) {}
}

/**
 * EmojiCompat on a host that has no emoji font to load: its load has failed (state 2), so a
 * callback registered now is told so on the main thread.
 */
class LoadManager private constructor() {
    /** Guards [state] and [callbacks]. */
    @JvmField
    val lock: ReadWriteLock = ReentrantReadWriteLock()

    /** 0 loading, 1 loaded, 2 failed, 3 not started. */
    @JvmField
    var state: Int = LOAD_STATE_FAILED

    /** Waiting for the load to settle. */
    @JvmField
    val callbacks: MutableSet<InitCallback> = LinkedHashSet()

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun loadState(): Int {
        lock.readLock().lock()
        try {
            return state
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * getInstance creates one on first call and isConfigured is always true, where EmojiCompat.get
     * throws and isConfigured is false until init has run.
     */
    companion object {
        const val LOAD_STATE_LOADING = 0
        const val LOAD_STATE_SUCCEEDED = 1
        const val LOAD_STATE_FAILED = 2
        const val LOAD_STATE_DEFAULT = 3

        private val created by lazy { LoadManager() }

        @JvmStatic
        fun getInstance(): LoadManager = created

        /** Whether an EmojiCompat exists to ask; this one always does. */
        @JvmStatic
        fun isConfigured(): Boolean = true
    }
}
