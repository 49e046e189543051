/*
 * Feeds values collected from a flow into a produceState scope, so they show up as Compose state.
 */
package compose

import kotlinx.coroutines.flow.FlowCollector

/** A produceState scope of any value. */
typealias ProduceStateScope = androidx.compose.runtime.ProduceStateScope<Any?>

/** collectAsState's collector: each value becomes [scope]'s value. */
class StateCollector(private val scope: ProduceStateScope, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emission replaces the state's value, so readers only see the latest one.
        scope.value = value
    }
}
