package script

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.ScriptRuntime

/** Runs blocks of script code in scopes of their own. */
object Blocks {

    /**
     * Runs [block] in a new scope nested in [context], with [thisRef] as its `this` when given; a
     * [function] scope holds its `var`s, an [isolated] one its lexical names, a [strict] one runs in
     * strict mode.
     */
    suspend fun runBlock(
        context: EvalContext,
        thisRef: Value?,
        function: Boolean,
        isolated: Boolean,
        strict: Boolean,
        block: suspend (EvalContext) -> Any?,
    ): Any? = block(ScriptRuntime(context, thisRef, strict, function))
}
