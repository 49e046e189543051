package app.animation

import e9.d
import e9.f
import u0.f1_2
import coroutines.j0
import coroutines.x0
import u0.o2_2

class LottieCompositionHolder : o2_2<AnimationComposition?>
{
    val events = coroutines.CompletableDeferred<AnimationComposition>()

    val compositionState: f1_2<AnimationComposition?> = u0.b_2.s(null)
    val errorState: f1_2<Exception?> = u0.b_2.s(null)

    // True once either a composition or an error has been delivered
    val isComplete: u0.e0_2<Boolean>

    val mutex: e9.c_2

    init {
        u0.b_2.p { compositionState.value == null && errorState.value == null }
        isComplete = u0.b_2.p { compositionState.value != null || errorState.value != null }
        u0.b_2.p { errorState.value != null }
        u0.b_2.p { compositionState.value != null }
        mutex = e9.c_2()
    }

    override val value: AnimationComposition?
        get() = compositionState.value

    /**
     * Only the first delivery counts. Once a composition or error is stored, later updates are
     * ignored. The mutex keeps a composition and an error from both being set.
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
            // Unlocked in finally so a failing store or emit does not leave the mutex held.
            lock.f(null)
        }
    }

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
