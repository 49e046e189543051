// Stand-in for androidx.activity's ComponentActivity back-invoker hook (not served), under the
// names the merged androidx.room.PostedRunnable (case 3) calls.
package activity

import androidx.activity.ComponentActivity

open class q_2 : ComponentActivity() {
    companion object {
        /** Hands the activity's platform back dispatcher (API 33+) to [dispatcher]. */
        @JvmStatic
        fun `_access$addObserverForBackInvoker`(activity: q_2, dispatcher: OnBackPressedDispatcher) {
            // Set at once; AndroidX sets it on ON_CREATE through a lifecycle observer.
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
