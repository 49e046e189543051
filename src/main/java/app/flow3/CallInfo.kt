/*
 * Maps each assignment kind to the binding kind setVariable declares: Global to Var, Local to Let,
 * Const to Const.
 */
package app.flow3

/** Where an assignment puts a variable: the realm's globals, the current scope, or a constant there. */
enum class CallInfo(val scope: EvalScope?) {
    Global(EvalScope.Var),
    Local(EvalScope.Let),
    Const(EvalScope.Const),
}
