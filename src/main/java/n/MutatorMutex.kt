package n

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias c_2 = Animatable<Any?, *>

typealias l0_2 = MutatePriority

/** MutatorMutex's state: [a] the current mutator, [b] the lock that mutators run under. */
class o0 {
    @JvmField
    val a: AtomicReference<Any?> = AtomicReference(null)

    @JvmField
    val b: Mutex = Mutex()
}

/** A mutator: the [a] job that runs the mutation, cancelled when another mutator takes over. */
class n0_2(@JvmField val a: Job)

/** The cancellation of a mutation that another one interrupted. */
class m0_2(message: String) : kotlinx.coroutines.CancellationException(message)
