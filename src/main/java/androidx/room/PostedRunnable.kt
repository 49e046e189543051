// selects.SelectImplementation is kotlinx-coroutines' internal SelectImplementation.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.room

import pointer.PlatformHelpers
import android.app.job.JobParameters
import android.util.LongSparseArray
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import selects.g
import coroutines.B

/**
 * a_3 selects the call, and b and c_3 are its arguments, cast per branch. Any code not listed
 * falls through to the else branch.
 */
public class PostedRunnable(@JvmField public val a_3: Int, @JvmField public val b: Any?, @JvmField public val c_3: Any?) : Runnable {
    /**
     * Each branch casts b and c_3 to the types its call expects, so a mismatch throws
     * ClassCastException from run before any call is made.
     */
    override fun run() {
        when (a_3) {
            0 -> {
                val command = b as Runnable
                val executor = c_3 as TransactionExecutor
                // The try/finally makes executor.a() run after the command whether it returns or
                // throws, and an exception from the command still leaves run afterwards.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            1 -> TimeLimiter.a(b as TimeLimiter, c_3 as StartStopToken)
            // Unit is passed as the second argument to g, together with the timeout clause taken
            // from c_3.
            6 -> ((b as selects.SelectImplementation) as selects.SelectInstance).g(c_3 as selects.OnTimeout, Unit)
            // Code 3 calls the static accessor on activity.q_2 with b as its instance argument and
            // the dispatcher from c_3.
            3 -> activity.q_2.`_access$addObserverForBackInvoker`(b as activity.q_2, c_3 as activity.OnBackPressedDispatcher)
            2 -> ConstraintTracker.a(b as List<*>, c_3 as ConstraintTracker)
            // Codes 5 and 4 both hand a TokenChangeListener from b to a provider helper, with the
            // token result of the matching type from c_3.
            5 -> AndroidAuthTokenProvider.c(b as TokenProvider.TokenChangeListener, c_3 as InternalTokenResult)
            4 -> AndroidAppCheckTokenProvider.f(b as TokenProvider.TokenChangeListener, c_3 as AppCheckTokenResult)
            7 -> PlatformHelpers.n(b as i1.c_2, c_3 as LongSparseArray<*>)
            // false tells JobScheduler that the job does not need to be rescheduled.
            8 -> (b as JobInfoSchedulerService).jobFinished(c_3 as JobParameters, false)
            else -> (b as coroutines.CancellableContinuationImpl).B(c_3 as w8.d_2)
        }
    }
}
