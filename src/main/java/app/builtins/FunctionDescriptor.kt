// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

import app.flow3.Expr

/** A JS function: its [name], its declared [params] and the [body] that a call runs. */
open class FunctionDescriptor(
    val name: String,
    val params: List<Processor>,
    val body: Expr,
) : Value
