/*
 * Runs one suspend step against an AnimationComposition as a coroutine lambda that takes a scope
 * and a continuation. Mode 0 calls source.loadLayers with loading.DefaultManagers.a, and mode 1
 * runs a SuspendCoroutine built from source and loading.DefaultManagers.b inside coroutineScope.
 * Each invoke makes a fresh copy through create and then drives that copy through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import coroutines.coroutineScope

/**
 * Both modes are two-step state machines: mode 0 awaits source.loadLayers, and mode 1 awaits
 * coroutines.Builders.coroutineScope with a SuspendCoroutine.
 */
class StoreSyncLambda(val source: AnimationComposition,completion: Continuation<Any?>?,val mode: Int) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    // 0 before the first call, 1 once the awaited call has been started
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        // A new instance is made for each call, so its label starts at 0 and separate calls share
        // no progress.
        0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as StoreSyncLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as StoreSyncLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (mode) {
        0 -> when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the awaited call, so if that call suspends, the resumed
                // invokeSuspend takes the label 1 branch and only unwraps the result.
                label = 1
                source.loadLayers(loading.DefaultManagers.a, this)
            }
            // getOrThrow rethrows a failure from the awaited call and otherwise returns its value
            // as the lambda's result.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        else -> when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                coroutines.Builders.coroutineScope(SuspendCoroutine(source, loading.DefaultManagers.b, null, 1), this)
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode) {
        // The copy keeps source and mode. The value argument, the scope, is not stored.
        0 -> StoreSyncLambda(source,completion as Continuation<Any?>?, 0)
        else -> StoreSyncLambda(source,completion as Continuation<Any?>?, 1)
    } as Continuation<Unit>
}
