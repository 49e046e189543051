package app.builtins

import app.flow3.EvalContext

/** The source texts of the modules that scripts may import, by module name. */
class SourceReader(private val sources: Map<String, String>) {

    /** The source of module [name]; an error when there is no such module. */
    suspend fun readSource(name: String, ctx: EvalContext): String =
        sources[name] ?: ctx.throwError("Cannot find module '$name'")
}
