/*
 * Pairs a parsed top-level expression with the engine that compiled it; ScriptBlockTask runs that
 * block in whatever evaluation context it is given and returns the block's value.
 */
package app.animation

import app.flow3.EvalContext
import app.flow3.Expr

/** The engine that compiles and runs a Lottie property's expression scripts. */
open class ScriptEngine(val runtime: EvalContext)

/** A parsed script: its top-level [block], compiled by [engine]. */
class ScriptBody(val engine: ScriptEngine, val block: Expr)

/** Runs a parsed script's block in the scope it is given; [kind] 0 is the only kind. */
class ScriptBlockTask(private val body: ScriptBody, private val kind: Int) : suspend (EvalContext) -> Any? {

    override suspend fun invoke(context: EvalContext): Any? = body.block.execute(context)
}
