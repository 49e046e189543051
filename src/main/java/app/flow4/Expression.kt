// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow4

import app.flow3.Expr

/** An expression node. */
abstract class Expression : Expr()
