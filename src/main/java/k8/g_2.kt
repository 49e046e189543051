package k8

import app.builtins.Value
import app.flow3.EvalContext

/** The stdlib's three-argument function type as the script nodes use it: a compound assignment's operator. */
typealias g_2 = suspend EvalContext.(Value?, Value?) -> Value?
