package app.builtins

import app.flow3.EvalContext

/**
 * A new function with this one's name, parameters and body, created in [context]: each evaluation
 * of a function expression gives its own function object (with its own `prototype`), so closures
 * made in a loop keep their own scopes.
 */
fun FunctionDescriptor.instantiate(context: EvalContext): FunctionDescriptor =
    FunctionDescriptor(name, params, body, arrow, async, superCall).also { it.context = context }
