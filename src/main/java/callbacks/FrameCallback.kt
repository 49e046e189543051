/*
 * A no-op (Long) -> Unit, so a frame wait given it only suspends until that frame.
 */
package callbacks

/** A frame callback that does nothing with the frame time: its caller only waits for the frame. */
class FrameCallback(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}
