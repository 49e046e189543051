// Stand-ins for Google datatransport's Clock, WallTimeClock and UptimeClock (not served).
package com.google.android.datatransport.runtime.time

import android.os.SystemClock

/** A source of milliseconds. */
fun interface Clock {
    fun getTime(): Long
}

/** Wall-clock time: System.currentTimeMillis. */
class WallTimeClock : Clock {
    override fun getTime(): Long = System.currentTimeMillis()
}

/** Time since boot, counting deep sleep: SystemClock.elapsedRealtime. */
class UptimeClock : Clock {
    override fun getTime(): Long = SystemClock.elapsedRealtime()
}
