package u0

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** A produceState scope of any value. */
typealias m1_2 = ProduceStateScope<Any?>

/** collectAsState's collector: each value becomes [scope]'s value. */
class l2_2(private val scope: ProduceStateScope<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
