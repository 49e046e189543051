/*
 * Evaluates a method call, a.b(...) or a[k](...), passing the host as this. dt chooses how the
 * callee node is read: 0 means a computed key on an IndexAccess, and any other value means a named
 * member whose host expression is in fallback. Both branches keep one order. The host comes first.
 * Then a nullish host either ends an optional call or, if it is null, throws. Then the key and the
 * arguments are evaluated, and the lookup and call go through Value.get.
 */
package app.flow4

import app.builtins.ErrorValue
import app.builtins.Value
import app.builtins.Undefined
import app.flow3.EvalContext
import app.flow3.Expr

class MethodCallExpression(private val dt: Int, private val evaluator: Expr, private val expressions: List<Expr>) : Expr() {
    override suspend fun evaluate(context: EvalContext): Any? {
        // dt == 0 expects an IndexAccess and any other value a NamedRef; a mismatch fails at the
        // cast.
        if (dt == 0) {
            // Call of a member looked up by a computed key
            val evaluator = evaluator as IndexAccess
            val na = evaluator.receiver.eval(context)
            // A nullable access on a null or Undefined host yields Undefined; otherwise null throws, while
            // Undefined falls through to the lookup.
            if (na == null || na == Undefined) {
                if (evaluator.nullSafe) {
                    return Undefined
                } else if (na == null) {
                    // The thrown value is built by the realm's TypeError constructor with text
                    // such as "Can't get properties of null".
                    throw context.coercion.kotlinType().report(
                        ErrorValue(("Can't get properties of " + na).kJson()),
                        context
                    ) as Throwable
                }
            }
            // The key and arguments are evaluated only after the host check, so a short-circuited
            // call evaluates neither.
            val ss = evaluator.index.eval(context)
            val args = evaluateArguments(expressions, context)
            // The host is passed both as the lookup target and as the call's receiver
            return na.cast<Value>()[ss.cast(), (na as Value).cast(), args.cast(), evaluator.nullSafe.cast(), context]
        } else {
            // Call of a member looked up by its name
            val evaluator = evaluator as NamedRef
            // fallback holds the expression of the object the member is read from.
            val na = evaluator.fallback!!.eval(context)
            // Same rule as the computed-key branch; the error names the member.
            if (na == null || na == Undefined) {
                if (evaluator.optional) {
                    return Undefined
                } else if (na == null) {
                    throw context.coercion.kotlinType().report(
                        ErrorValue(("Can't get properties (${evaluator.name}) of " + na).kJson()),
                        context
                    ) as Throwable
                }
            }
            // The name becomes a string key, and Value.get runs it through propertyKey again,
            // which keeps it as text.
            val n = evaluator.name.kJson()
            val args = evaluateArguments(expressions, context)
            // optional is passed on, so with a?.b() a host that has no b also yields Undefined
            // instead of throwing.
            return na.cast<Value>()[n, na, args.cast(), evaluator.optional.cast(), context]
        }
    }
}
