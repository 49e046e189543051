package coroutine

/**
 * A suspend function body, as the stdlib's `SuspendLambda` stands for one; the bodies of native
 * JS functions ([functions.SuspendFunction3]) are these.
 */
interface SuspendLambda
