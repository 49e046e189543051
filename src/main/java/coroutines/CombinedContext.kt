// CombinedContext is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.CoroutineContext

/** The stdlib's CombinedContext, element first: [element] is kept after [left]. */
fun CombinedContext(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext =
    kotlin.coroutines.CombinedContext(left, element)
