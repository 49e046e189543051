/*
 * Holds a mutator mutex's state: an atomic slot for the current mutator, starting empty, and a
 * coroutine lock, starting unlocked. A Mutator wraps the job that a later mutator cancels. The
 * interruption error extends CancellationException, so coroutines treat it as ordinary
 * cancellation rather than failure.
 */
package foundation

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** MutatorMutex's state: [a] the current mutator, [b] the lock that mutators run under. */
class MutatorMutex {
    @JvmField
    val a: AtomicReference<Any?> = AtomicReference(null)

    @JvmField
    val b: Mutex = Mutex()
}

/** A mutator: the [a] job that runs the mutation, cancelled when another mutator takes over. */
class Mutator(@JvmField val a: Job)

/** The cancellation of a mutation that another one interrupted. */
class MutationInterruptedException(message: String) : kotlinx.coroutines.CancellationException(message)
