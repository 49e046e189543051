/*
 * Declares the float decay queries without implementing them. Every query takes the start
 * velocity, and the time-based ones take play time in nanoseconds, the unit durationNanos reports.
 */
package animation

/**
 * A float decay animation spec in the member shapes that the merged class androidx.lifecycle.MergedCallbacks
 * implements: the value where the decay ends, its duration, and the value and velocity after a
 * play time, for a start [velocity] (and start value); [threshold] is the velocity below which the
 * decay stops.
 */
interface DecaySpec {
    fun targetValue(value: Float, velocity: Float): Float

    fun durationNanos(velocity: Float): Long

    fun valueFromNanos(velocity: Float, playTimeNanos: Long): Float

    fun velocityFromNanos(value: Float, velocity: Float, playTimeNanos: Long): Float

    fun threshold(): Float
}
