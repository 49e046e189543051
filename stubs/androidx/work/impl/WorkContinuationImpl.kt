// Stand-in for androidx.work.impl.WorkContinuationImpl: a chain of work enqueued once.
package androidx.work.impl

/** [enqueue] starts the chain's work; [isEnqueued] turns true once it has run. */
class WorkContinuationImpl(private val enqueue: () -> Unit) {
    @Volatile
    var isEnqueued = false
        private set

    companion object {
        /** The enqueue task: starts the chain unless it was already enqueued. */
        @JvmStatic
        fun a(continuation: WorkContinuationImpl) {
            if (!continuation.isEnqueued) {
                continuation.enqueue()
                continuation.isEnqueued = true
            }
        }
    }
}
