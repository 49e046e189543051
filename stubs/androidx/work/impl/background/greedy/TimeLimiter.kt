// Stand-in for WorkManager's TimeLimiter (work-runtime internals, not served): stops a work item
// that ran past its time limit. `a` is the static body of its timeout Runnable, as R8 named it.
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

class TimeLimiter(private val stopWork: (StartStopToken) -> Unit) {
    companion object {
        /** The timeout fired: the work started with [token] is stopped. */
        @JvmStatic
        fun a(limiter: TimeLimiter, token: StartStopToken) {
            limiter.stopWork(token)
        }
    }
}
