package app.animation

/** A Kotlin [function] that a script node runs. */
class NativeCallable(val function: (Any?) -> Any?)
