package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A flow made from a block (kotlinx-coroutines' SafeFlow). */
typealias j_2 = Flow<Any?>

/** flow { block(collector) }: each collection runs [block] with the collector. */
fun j_2(block: suspend (Any?) -> Any?): Flow<Any?> = flow { block(this) }

