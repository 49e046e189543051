// Stands in for the coroutineScope body of androidx.room's CoroutinesRoom.createFlow (room-ktx, not
// served), under the name the merged app.flow4.TransactionLambda gives it.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Emits [callable]'s result to [collector] at once and again after every change to [tableNames]:
 * a conflated signal channel is fed by an observer, and a launched loop (SuspendLambdaCases case 0) re-runs the
 * query per signal into a results channel that is emitted from. The query runs in the collecting
 * scope; there is no separate query or transaction dispatcher here, so [inTransaction] changes
 * nothing.
 */
class CreateFlowBody(
    private val inTransaction: Boolean,
    private val db: RoomDatabase,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val signals = Channel<Any?>(Channel.CONFLATED)
        val observer = object : InvalidationObserver(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                signals.trySend(Unit)
            }
        }
        // The first signal runs the first query.
        signals.trySend(Unit)
        val results = Channel<Any?>()
        scope.launch(block = SuspendLambdaCases(db, observer, signals, callable, results, null) as suspend CoroutineScope.() -> Unit)
        collector.emitAll(results)
        return Unit
    }
}
