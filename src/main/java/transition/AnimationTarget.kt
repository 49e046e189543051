package transition

/** Something an animation moves towards. */
interface AnimationTarget
