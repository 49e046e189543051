package app.flow4

import app.builtins.SyntaxErrorException
import app.flow3.Expr

/**
 * The destructuring pattern that [expression] writes, with [default] as the value when the
 * destructured one is missing. Throws a SyntaxError when [expression] is not a pattern.
 */
@Throws(SyntaxErrorException::class)
fun toBindingPattern(expression: Expr, default: Expr?): Destructor =
    expression as? Destructor ?: throw SyntaxErrorException("Invalid destructuring assignment target", null)
