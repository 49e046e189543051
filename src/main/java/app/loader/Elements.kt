package app.loader

import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext

/** Property [key] of [element], looked up along its prototypes. */
suspend fun loadElement(element: Value, key: Value?, ctx: EvalContext): Any? = AppHelpers.getProperty(element, key, ctx)
