// Stand-in for androidx.activity's OnBackPressedDispatcher (not served), under the name the merged
// androidx.room.PostedRunnable (case 3) gives it: only the platform back dispatcher it is handed.
package activity

import android.window.OnBackInvokedDispatcher

class OnBackPressedDispatcher {
    var invoker: OnBackInvokedDispatcher? = null
        private set

    /**
     * Only stores it; AndroidX also registers enabled callbacks there.
     */
    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        this.invoker = invoker
    }
}
