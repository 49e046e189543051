/*
 * Binds a destructuring parameter into local names of the call's scope.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow4.Destructor

/**
 * A parameter written as a destructuring pattern, as in `function f({a, b} = {})`. A missing or
 * undefined argument takes [default] when there is one; [pattern] then binds its names locally.
 */
class PatternFunctionParam(val pattern: Destructor, override val default: Expr?) : FunctionParam {

    /** A pattern has no single name, so this reads as undefined. */
    override suspend fun resolveName(scope: EvalContext): Value? = Undefined

    override suspend fun elementOrDefault(index: Int, list: List<Value?>, scope: EvalContext) {
        // A position past the end counts as undefined, and only Undefined takes the default. For
        // example, f() for f({a} = {a: 1}) runs the default and binds a to 1.
        val argument = list.getOrElse(index) { Undefined }
        val value = if (argument == Undefined && default != null) default.execute(scope) else argument
        pattern.collect(value, EvalScope.Local, scope, null)
    }
}
