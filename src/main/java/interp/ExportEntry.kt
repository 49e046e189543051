/*
 * Declares the export-entry contract and the rule for what a catch clause binds. A JsThrowable
 * with no name binds its carried value, and one with a name binds itself.
 */
package interp

import app.builtins.JsThrowable
import app.flow3.EvalContext

/**
 * An export entry: [a] evaluates the exported value in a scope, [b] is the name it is exported as
 * (null for none), [c] whether it declares that name.
 */
interface ExportEntry {
    fun a(first: Any?, second: Any?, scope: EvalContext?, continuation: coroutines.Continuation): Any?

    fun b(): String?

    fun c(): Boolean
}

/** The engine's control-flow signal that try and catch let pass: a function's `return`. */
typealias ReturnSignal = app.builtins.ReturnSignal

/** A thrown JS value. */
typealias y2_2 = JsThrowable

/** What a catch binds: the thrown value itself for `throw v`, the error object for errors. */
val JsThrowable.b: Any? get() = if (name == null) value else this
