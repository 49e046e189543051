// Stand-in for material3's SnackbarHostState.SnackbarDataImpl (R8 r0.u4_2): its visuals' duration
// and the continuation that a shown snackbar's result resumes; q4_2 is SnackbarDuration and f5_2
// SnackbarResult.
package r0

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

enum class q4_2 { Short, Long, Indefinite }

enum class f5_2 { Dismissed, ActionPerformed }

class SnackbarVisualsData(@JvmField val b: q4_2)

/** Resumes a shown snackbar with its result once. */
class SnackbarResume(private val continuation: CancellableContinuation<f5_2>) {
    fun u(): Boolean = continuation.isActive

    fun resumeWith(result: f5_2) = continuation.resume(result)
}

class u4_2(@JvmField val a: SnackbarVisualsData, @JvmField val b: SnackbarResume)
