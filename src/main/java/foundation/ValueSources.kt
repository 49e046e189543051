/*
 * Declares a minimal current-value supplier and pairs an animation target with a float offset.
 */
package foundation

import transition.AnimationTarget

/** Gives its current value. */
interface ValueSource {
    fun current(): Any?
}

/** An animation [target] moved by [offset]. */
class TargetWithOffset(val target: AnimationTarget, val offset: Float)
