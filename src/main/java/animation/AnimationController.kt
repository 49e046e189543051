package animation

/** An animation's controller as the merged defaults create it; its callers use no members. */
class AnimationController
