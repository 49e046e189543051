/*
 * Keeps the prototype, __proto__ and constructor keys as shared StringValue constants, and gets a
 * scope's realm by casting its runtime to ScriptRuntime.
 */
package app.builtins

/** The property keys that the engine itself reads. */
object Names {
    val PROTOTYPE: Value = StringValue("prototype")
    val PROTO: Value = StringValue("__proto__")
    val CONSTRUCTOR: Value = StringValue("constructor")
}

/** Finds the realm (the outermost scope with the global constructors) of a scope. */
object RealmLookup {
    fun realm(ctx: app.flow3.EvalContext): app.flow3.ScriptRuntime = ctx.runtime() as app.flow3.ScriptRuntime
}
