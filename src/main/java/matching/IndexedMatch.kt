package matching

import app.flow3.EvalContext

/** A variable found [index] scopes out from where the lookup started, in [scope]. */
class IndexedMatch(val index: Int, val scope: EvalContext)
