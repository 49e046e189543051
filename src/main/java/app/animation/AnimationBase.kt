/*
 * Counts an animation's frames. The companion's tick suspends for one interval and then increments
 * the counter, which only tick can change.
 */
package app.animation

import kotlinx.coroutines.delay

/** An animation that advances one [frame] at a time, starting at the given one. */
abstract class AnimationBase(frame: Int) {

    /** The frames advanced so far. */
    var frame: Int = frame
        private set

    companion object {
        /** Waits [frameMillis] (one 60 fps frame when null) and advances [base] by a frame; gives the new frame. */
        @JvmStatic
        suspend fun tick(base: AnimationBase, frameMillis: Long?): Int {
            // With null, Long division 1000 / 60 waits 16 ms, not 16.67 ms.
            delay(frameMillis ?: (1000L / 60))
            return ++base.frame
        }
    }
}
