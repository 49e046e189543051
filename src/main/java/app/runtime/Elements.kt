package app.runtime

import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext

/** Whether property [key] is found on [element] or its prototypes (the `in` test). */
suspend fun refreshElement(element: Value, key: Value?, ctx: EvalContext): Any? = AppHelpers.isNotUndefined(element, key, ctx)
