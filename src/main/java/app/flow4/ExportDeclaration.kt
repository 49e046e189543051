package app.flow4

import app.builtins.SyntaxErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr
import app.flow3.ModuleContext

class ExportDeclaration(val name: String?, val property: Expr) : Expr() {
    override suspend fun evaluate(envr: EvalContext): Value {
        var currentEnv = envr
        // Climbs parents until a ModuleContext or the root.
        while(currentEnv !is ModuleContext) {
            currentEnv = currentEnv.parent ?: break
        }
        // Outside a module export is a syntax error; inside one the declaration runs in place.
        if (currentEnv !is ModuleContext) throw SyntaxErrorException("Export is only available from modules", null)
        return property.execute(envr) ?: Undefined
    }
}
