package functions

import coroutine.SuspendLambda

/**
 * A suspend function of two arguments as the JVM sees it: `invoke(first, second, continuation)`.
 * The bodies of native JS functions (CallableImpl) are these.
 */
interface SuspendFunction3 : Function3<Any?, Any?, Any?, Any?>, SuspendLambda
