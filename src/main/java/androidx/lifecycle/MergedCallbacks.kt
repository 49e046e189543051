// The snapshot members used in p, j, n and s are internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.os.SystemClock
import android.util.Log
import animation.DecaySpec
import colorspace.KnownSpaces
import colorspace.srgb
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.StatusExceptionMapper
import com.google.android.gms.common.internal.ApiExceptionUtil
import creation.EmptyModelExtras
import events.EventPriority
import factories.DefaultModelFactory
import graphics.Checks
import graphics.Colors
import provide.InstanceSource
import java.time.Instant
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import platform.Threads
import profiles.InstallCallback
import scheduling.JobFlag
import scheduling.PriorityConfig
import scheduling.SchedulerSettings
import snapshots.GlobalSnapshot
import snapshots.NestedSnapshot
import snapshots.Snapshot
import snapshots.Snapshots
import snapshots.TransparentSnapshot
import snapshots.c
import snapshots.j
import snapshots.q
import snapshots.u
import time.Timestamp
import time.fromEpoch
import time.fromEpochMillis
import transport.ComponentFactory

/**
 * Several small callbacks and helpers sharing one class; [a] selects the behaviour.
 */
class MergedCallbacks(@JvmField val a: Int) : InstanceSource, StatusExceptionMapper, ComponentFactory, InstallCallback, DecaySpec {

    /**
     * The argument is never read; this form always yields kind 18.
     */
    constructor(roomInstance: androidx.room.InitializerLambda?) : this(18)

    /** Clock.getTime: the time as [k] reads it for this kind. */
    override fun getTime(): Long = k()

    /**
     * Kind 26 returns SystemClock.elapsedRealtime, which counts milliseconds since boot and does
     * not jump when the wall clock is set; every other kind returns epoch milliseconds.
     */
    fun k(): Long {
        return when (a) {
            26 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    /**
     * Kind 14 passes Instant's nanosecond part and epoch seconds to the Timestamp, while every
     * other kind passes epoch milliseconds.
     */
    fun o(): Timestamp {
        return when (a) {
            14 -> {
                // Kind 14 keeps nanosecond precision; the fallback has only milliseconds.
                val d = Instant.now()
                Timestamp.fromEpoch(d.nano, d.epochSecond)
            }
            else -> Timestamp.fromEpochMillis(System.currentTimeMillis())
        }
    }

    private fun q() {}

    private fun r(i: Int, o: Any?) {}

    /**
     * Every DecaySpec member here ignores its arguments and the kind and returns zero.
     */
    override fun targetValue(value: Float, velocity: Float): Float {
        return 0f
    }

    override fun durationNanos(velocity: Float): Long {
        return 0L
    }

    override fun valueFromNanos(velocity: Float, playTimeNanos: Long): Float {
        return 0f
    }

    override fun velocityFromNanos(value: Float, velocity: Float, playTimeNanos: Long): Float {
        return 0f
    }

    override fun threshold(): Float {
        return 0f
    }

    /**
     * Turns the code into its constant name and logs it under the ProfileInstaller tag; for
     * example, code 7 logs RESULT_IO_EXCEPTION at error level with data as the cause.
     */
    override fun onResult(code: Int, data: Any?) {
        // kind 21 ignores the results
        if (a != 21) {
            // Code 9 has no name in this table and falls to else.
            val what: String = when (code) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
            // Codes 6 to 8 log at error level with data as the cause, so data must be a Throwable
            // or null there; unknown codes log an empty message.
            if (code == 6 || code == 7 || code == 8) {
                Log.e("ProfileInstaller", what, data as Throwable?)
            } else {
                Log.d("ProfileInstaller", what)
            }
        }
    }

    /**
     * Keeps the same kind 21 silence as onResult; the message is fixed and logged at debug level.
     */
    override fun onDiagnostic() {
        if (a != 21) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    /**
     * Only kind 12 has a fixed name; other kinds get Any's default form of class name and hash.
     */
    override fun toString(): String {
        return when (a) {
            12 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * Ignores the kind and delegates to ApiExceptionUtil.fromStatus, so every instance maps a
     * Status the same way.
     */
    override fun getException(status: Status): Exception {
        return ApiExceptionUtil.fromStatus(status)
    }

    /**
     * Builds SchedulerSettings with a kind-27 instance as the clock and one PriorityConfig for
     * each of DEFAULT, HIGHEST and VERY_LOW. The first values are 30000, 1000 and 86400000 in that
     * order, and all three share 86400000 as the second value.
     */
    override fun get(): Any {
        // Kind 27 makes k() read System.currentTimeMillis; only kind 26 reads elapsedRealtime.
        val clock = MergedCallbacks(27)
        val map = HashMap<EventPriority, PriorityConfig>()
        val flags: Set<JobFlag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultConfig = PriorityConfig(30000L, 86400000L, flags)
        map[EventPriority.DEFAULT] = defaultConfig
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val highestConfig = PriorityConfig(1000L, 86400000L, flags)
        map[EventPriority.HIGHEST] = highestConfig
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags: Set<JobFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(JobFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Only VERY_LOW requires DEVICE_IDLE; DEFAULT and HIGHEST share an empty flag set.
        val veryLowConfig = PriorityConfig(86400000L, 86400000L, idleFlags)
        map[EventPriority.VERY_LOW] = veryLowConfig
        // Adding an EventPriority value without a matching map entry makes this throw
        // IllegalStateException.
        if (map.keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerSettings(clock, map)
    }

    companion object {
        @JvmStatic
        fun m(n: Int, h: Float, s: Float, l: Float): Float {
            // a is s times the distance from l to the nearer of 0 and 1, so it peaks at l = 0.5.
            // It is 0 when l is 0 or 1, which makes every channel equal l: black or white.
            val a = s * minOf(l, 1f - l)
            // h / 30 turns degrees into twelfths of the circle, and % 12 wraps the sum with the
            // channel offset n back into the range 0 to 12.
            val k = (n + h / 30) % 12
            // HSL-to-RGB channel formula; with h = 120, s = 1, l = 0.5, red (n = 0) gets k = 4 and
            // 0, green (n = 8) gets k = 0 and 1.
            return l - a * maxOf(-1f, minOf(k - 3, 9 - k, 1f))
        }

        @JvmStatic
        fun l(h: Float, s: Float, l: Float): Long {
            val colorSpace = KnownSpaces.srgb
            // NaN fails every comparison, so it is rejected like out-of-range values.
            if (!(0f <= h && h <= 360f && 0f <= s && s <= 1f && 0f <= l && l <= 1f)) {
                Checks.throwIllegalArgument("HSL ($h, $s, $l) must be in range (0..360, 0..1, 0..1)")
            }
            // The offsets 0, 8 and 4 select red, green and blue; for h = 0, s = 1, l = 0.5 they
            // give 1, 0 and 0, pure red.
            val red = m(0, h, s, l)
            val green = m(8, h, s, l)
            val blue = m(4, h, s, l)
            return Colors.color(red, green, blue, 1f, colorSpace)
        }

        /**
         * Looks up |[x]| in the sorted table [xs] and interpolates linearly between the matching
         * entries of [ys]; the sign of [x] is applied to the result.
         */
        @JvmStatic
        fun a(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val absX = Math.abs(x)
            // signum is 0 for x = 0, so that input returns 0 on every path that multiplies by
            // sign.
            val sign = Math.signum(x)
            // xs must be sorted ascending and non-empty, and ys at least as long as xs.
            var index = Arrays.binarySearch(xs, absX)
            if (index >= 0) {
                // An exact match skips interpolation; with xs = [1, 2, 4] and ys = [10, 20, 40], x
                // = -2 returns -20.
                return sign * ys[index]
            }
            index++
            val upper = -index
            // The search returned -(insertion point) - 1, so upper is the insertion point; for xs
            // = [1, 2, 4] and x = 3, lower = 1 and upper = 2.
            val lower = upper - 1
            // Reached only when |x| is above the last entry; multiplying by the signed x keeps the
            // sign, so last (4, 8) with x = -5 gives -10.
            if (lower >= xs.size - 1) {
                // beyond the table: scale by the ratio of the last entries
                val lastX = xs[xs.size - 1]
                val lastY = ys[xs.size - 1]
                // A last x of 0 would leave the ratio undefined, so 0 is returned instead.
                if (lastX == 0f) {
                    return 0f
                }
                return lastY / lastX * x
            }
            val startX: Float
            val endX: Float
            val startY: Float
            val endY: Float
            // Below the first entry the line starts at the origin, so x = 0.5 with first entry (1,
            // 2) gives 1.
            if (lower == -1) {
                endX = xs[0]
                endY = ys[0]
                startX = 0f
                startY = 0f
            } else {
                startX = xs[lower]
                endX = xs[upper]
                startY = ys[lower]
                endY = ys[upper]
            }
            // Equal x values would divide by zero, so the start y is used; clamping keeps the
            // result between the two y values.
            val fraction = if (startX == endX) 0f else (absX - startX) / (endX - startX)
            // Continuing that table, x = -3 gives a fraction of (3 - 2) / (4 - 2) = 0.5 and (40 -
            // 20) * 0.5 + 20 = 30, signed to -30.
            return ((endY - startY) * Math.max(0f, Math.min(1f, fraction)) + startY) * sign
        }

        /**
         * Runs block with observer attached as a read observer and returns block's result; a null
         * observer skips all snapshot work.
         */
        @JvmStatic
        fun <T> p(
            observer: ((Any) -> Unit)?,
            block: () -> T
        ): T {
            if (observer == null) return block()
            val g = Snapshots.threadSnapshot.get()

            // A transparent snapshot is reused only on its owning thread; both observers are
            // restored in finally, even if block throws.
            if ((g is TransparentSnapshot) && (g.threadId == Threads.currentThreadId())) {
                // Both observers are saved before either is replaced, so the finally block
                // restores the exact prior pair.
                val oldObserver = g.readObserver
                val oldWriteObserver = g.writeObserver
                return try {
                    g.readObserver =
                        Snapshots.mergeObservers(observer, oldObserver, true)
                    g.writeObserver = oldWriteObserver
                    block()
                } finally {
                    g.readObserver = oldObserver
                    g.writeObserver = oldWriteObserver
                }
            } else {
                // The value from j() is handed to Snapshot.q before c() runs on newSnap, on normal
                // and exceptional exit alike.
                val newSnap = if (g == null || g is GlobalSnapshot) {
                    // A missing or global current snapshot gets a new TransparentSnapshot built
                    // over it; any other snapshot supplies the new one through u(observer).
                    TransparentSnapshot(
                        g as GlobalSnapshot?,
                        observer,
                        null,
                        true,
                        false
                    )
                } else {
                    g.u(observer)
                }
                return try {
                    val oldSnap = newSnap.j()
                    try {
                        block()
                    } finally {
                        Snapshot.q(oldSnap)
                    }
                } finally {
                    newSnap.c()
                }
            }
        }

        /**
         * Reads the snapshot stored for the current thread, which may be null when none has been
         * set.
         */
        @JvmStatic
        fun j(): Snapshot? =
            Snapshots.threadSnapshot.get()

        /**
         * The result is the same object as snapshot exactly when it was reused, and s relies on
         * that identity. Callers save the old read observer first and afterwards pass snapshot,
         * the result and that observer to s.
         */
        @JvmStatic
        fun n(snapshot: Snapshot?): Snapshot {
            // The snapshot is reused with its read observer cleared; the old observer is lost
            // unless the caller saved it first.
            if (snapshot is TransparentSnapshot && snapshot.threadId == Threads.currentThreadId()) {
                // Both transparent and nested snapshots of this thread qualify; one owned by
                // another thread always gets a wrapper.
                snapshot.readObserver = null
                return snapshot
            } else if (snapshot is NestedSnapshot && snapshot.threadId == Threads.currentThreadId()) {
                snapshot.readObserver = null
                return snapshot
            } else {
                // Any other snapshot, including null, gets a new transparent wrapper with no read
                // observer.
                val transparentSnapshot = Snapshots.transparentSnapshotOf(snapshot, null, false)
                transparentSnapshot.j()

                return transparentSnapshot
            }
        }

        /**
         * Undoes n. It takes the snapshot given to n as observingSnapshot, n's result as
         * restoringSnapshot, and the read observer saved before n.
         */
        @JvmStatic
        fun s(
            observingSnapshot: Snapshot?,
            restoringSnapshot: Snapshot,
            previousObserver: ((Any) -> Unit)?
        ) {
            // Identity marks a reused snapshot, so only its read observer is put back; a reused
            // snapshot of another type throws IllegalStateException.
            if (observingSnapshot === restoringSnapshot) {
                if (observingSnapshot is TransparentSnapshot) {
                    observingSnapshot.readObserver = previousObserver
                } else if (observingSnapshot is NestedSnapshot) {
                    observingSnapshot.readObserver = previousObserver
                } else {
                    error("Non-transparent snapshot was reused: $observingSnapshot")
                }
            } else {
                // observingSnapshot is passed to Snapshot.q before c() runs on the distinct
                // restoringSnapshot.
                restoringSnapshot.let {
                    Snapshot.q(observingSnapshot)
                    it.c()
                }
            }

        }

        /**
         * Creates a [ViewModelProvider] for [owner]; when bit 2 of [defaultsMask] is set the
         * owner's default factory is used instead of [factory].
         */
        @JvmStatic
        fun e(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory?,
            defaultsMask: Int
        ): ViewModelProvider {
            var factory2 = factory
            // Only the value 2 is tested, so masks 2, 3 and 6 replace factory while 0, 1 and 4
            // keep it; an owner without defaults then gets DefaultModelFactory.
            if ((defaultsMask and 2) != 0) {
                factory2 = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else DefaultModelFactory
            }
            val extras2 = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else EmptyModelExtras
            // If bit 2 is clear and factory is null, !! throws NullPointerException; extras come
            // from the owner whenever it provides defaults, whatever the mask.
            return ViewModelProvider(owner.viewModelStore, factory2!!, extras2)
        }
    }
}
