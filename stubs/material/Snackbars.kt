// Stand-in for material3's SnackbarHostState.SnackbarDataImpl (R8 material.SnackbarData): its visuals' duration
// and the continuation that a shown snackbar's result resumes; SnackbarDuration is SnackbarDuration and SnackbarResult
// SnackbarResult.
package material

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarVisualsData(@JvmField val b: SnackbarDuration)

/** Resumes a shown snackbar with its result once. */
class SnackbarResume(private val continuation: CancellableContinuation<SnackbarResult>) {
    fun u(): Boolean = continuation.isActive

    /**
     * Unlike material3's SnackbarDataImpl, this does not test isActive first, so resuming twice
     * throws IllegalStateException.
     */
    fun resumeWith(result: SnackbarResult) = continuation.resume(result)
}

class SnackbarData(@JvmField val a: SnackbarVisualsData, @JvmField val b: SnackbarResume)
