// CombinedContext is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a8

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

/** The stdlib's CombinedContext, arguments in the shrunk build's order: [element] is kept after [left]. */
fun b_2(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = CombinedContext(left, element)
