/*
 * Binds one imported name as a const in the current scope, reading the export from the module
 * value. A null module throws a TypeError in getMember.
 */
package app.flow4

import app.builtins.StringValue
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope

/** One name of an `import { name as alias } from "module"`: binds [alias] to the module's export [name]. */
class Import(val name: String, val alias: String) {
    suspend fun bind(module: Value?, ctx: EvalContext) {
        ctx.setVariable(StringValue(alias), getMember(module, StringValue(name), ctx), EvalScope.Const)
    }
}
