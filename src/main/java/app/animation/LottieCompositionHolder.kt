/*
 * Holds the outcome of loading one composition, which is either a composition or an error,
 * whichever is delivered first. The outcome is exposed as Compose state and through a deferred.
 * Both update methods hold the mutex around the completion check and the write, so a late or
 * concurrent second delivery is ignored.
 */
package app.animation

import compose.MutableState
import compose.State
import sync.d
import sync.f
import coroutines.j0
import coroutines.x0

class LottieCompositionHolder : State<AnimationComposition?>
{
    val events = coroutines.CompletableDeferred<AnimationComposition>()

    val compositionState: MutableState<AnimationComposition?> = compose.SnapshotStateKt.mutableStateOf(null)
    val errorState: MutableState<Exception?> = compose.SnapshotStateKt.mutableStateOf(null)

    // True once either a composition or an error has been delivered
    val isComplete: compose.State<Boolean>

    val mutex: sync.Mutex

    init {
        compose.SnapshotStateKt.derivedStateOf { compositionState.value == null && errorState.value == null }
        isComplete = compose.SnapshotStateKt.derivedStateOf { compositionState.value != null || errorState.value != null }
        compose.SnapshotStateKt.derivedStateOf { errorState.value != null }
        compose.SnapshotStateKt.derivedStateOf { compositionState.value != null }
        mutex = sync.Mutex()
    }

    override val value: AnimationComposition?
        get() = compositionState.value

    /**
     * Runs the check and the write between mutex.d() and f(null), the latter in finally so it also
     * runs when the body throws.
     */
    suspend fun updateComposition(composition: AnimationComposition) {
        val lock = mutex
        lock.d()
        try {
            if (!isComplete.value) {
                compositionState.value = composition
                events.j0(composition)
            }
        } finally {
            lock.f(null)
        }
    }

    /**
     * Once a composition is stored this does nothing, and the reverse holds for updateComposition.
     */
    suspend fun updateError(exception: Exception) {
        val lock = mutex
        lock.d()
        try {
            if (!isComplete.value) {
                errorState.value = exception
                events.x0(exception)
            }
        } finally {
            lock.f(null)
        }
    }
}
