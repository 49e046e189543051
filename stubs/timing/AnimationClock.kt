// Stand-in for the Lottie expression clock: the current animation time, read by wiggle().
package timing

import kotlin.time.Duration

class AnimationClock(var time: Duration = Duration.ZERO)
