/*
 * A native constructor for one error type. It declares a single msg parameter whose default is
 * "Uncaught <name>". When called, it passes make the first argument, or that text when there is
 * none, and returns what make gives.
 */
package app.flow4

import app.animation.NativeCallable
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.Handler
import app.flow3.toJsString
import app.builtins.FunctionDescriptor
import app.builtins.ScriptObject

open class ErrorConstructor(name: String, parent: ScriptObject, val make: (Any?) -> Any?) : FunctionDescriptor(
    name,
    listOf(
        AppHelpers.createNamed("msg", Const("Uncaught $name".toJsString()), false)
    ),
    Handler(NativeCallable(make)), parent = parent,
) {
    override suspend fun handle(list: List<Any?>, ctx: EvalContext): Any? {
        // With no arguments the message falls back to "Uncaught <name>", the same text as the
        // declared msg default.
        return make(list.getOrElse(0) { "Uncaught $name" })
    }
}
