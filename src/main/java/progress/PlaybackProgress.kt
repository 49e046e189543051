/*
 * Picks the start progress: max when the composition's progress value is negative, otherwise min,
 * including for a null composition.
 */
package progress

import app.animation.AnimationComposition

object PlaybackProgress {
    /** Where playing starts: [min], or [max] when the composition plays backwards (speed below 0). */
    fun resolveProgress(composition: AnimationComposition?, min: Float, max: Float): Float =
        if ((composition?.progress?.floatValue ?: 1f) < 0f) max else min
}
