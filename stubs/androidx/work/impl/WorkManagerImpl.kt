// Stand-in for androidx.work.impl.WorkManagerImpl: the cancel-all task over the WorkManager stand-in.
package androidx.work.impl

import androidx.work.WorkManager
import androidx.work.impl.utils.PreferenceUtils

class WorkManagerImpl(val workManager: WorkManager, val preferenceUtils: PreferenceUtils) {
    companion object {
        /** The cancelAllWork task: cancels every work and notes the time in the preferences. */
        @JvmStatic
        fun a(impl: WorkManagerImpl) {
            impl.workManager.cancelAllWork()
            impl.preferenceUtils.lastCancelAllTimeMillis = System.currentTimeMillis()
        }
    }
}
