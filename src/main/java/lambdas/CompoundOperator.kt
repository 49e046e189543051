package lambdas

import app.builtins.Value
import app.flow3.EvalContext

/** The stdlib's three-argument function type as the script nodes use it: a compound assignment's operator. */
typealias CompoundOperator = suspend EvalContext.(Value?, Value?) -> Value?
