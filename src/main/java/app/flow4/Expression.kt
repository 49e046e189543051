package app.flow4

import app.flow3.Expr

/** An expression node. */
abstract class Expression : Expr()
