/*
 * Builds the global console object by turning each name and level pair into a NativeFunction
 * backed by a ConsoleMethod. installConsole then stores that object as the realm's console
 * variable.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.LoggerSource
import app.flow3.StdoutLogger

/** The console methods by the level [ConsoleMethod] runs each under. */
private val consoleMethods = listOf("log" to 0, "info" to 1, "debug" to 2, "warn" to 3, "error" to 4)

/**
 * The global `console` object: log (the verbose level), info, debug, warn and error, each of which
 * writes its arguments, joined by spaces, to the [Logger][app.flow3.Logger] that [source] gives at
 * the time of the call.
 */
fun createConsole(source: LoggerSource = LoggerSource { StdoutLogger }): ScriptObject {
    val console = ScriptObject("console")
    consoleMethods.forEach { (name, level) ->
        @Suppress("UNCHECKED_CAST")
        val operation = ConsoleMethod(source, null, level) as suspend (EvalContext, List<Value?>) -> Any?
        val function = NativeFunction(name) { args ->
            operation(this, args)
            // Script always gets undefined back, whatever the logging did.
            Undefined
        }
        console.defineOwnProperty(StringValue(name), function, enumerable = false)
    }
    return console
}

/** Makes [createConsole]'s object the global `console` of the realm [realm]. */
suspend fun installConsole(realm: EvalContext, source: LoggerSource = LoggerSource { StdoutLogger }) =
    realm.setVariable(StringValue("console"), createConsole(source), null)
