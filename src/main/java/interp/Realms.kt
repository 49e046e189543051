package interp

import app.builtins.RealmLookup
import app.builtins.FunctionDescriptor
import app.flow3.EvalContext
import app.flow3.ScriptRuntime

/** The realm lookup. */
object Realms {
    /** The realm of [ctx]: the outermost scope, with the global constructors. */
    @JvmStatic
    fun realmOf(ctx: EvalContext?): ScriptRuntime = RealmLookup.realm(ctx!!)
}

/** The realm's modules by name. */
val ScriptRuntime.y: Map<Any?, Any?> get() = @Suppress("UNCHECKED_CAST") (modules as Map<Any?, Any?>)

/** The realm's ReferenceError constructor. */
fun ScriptRuntime.G(): FunctionDescriptor = referenceError()

/** The realm's TypeError constructor. */
fun ScriptRuntime.K(): FunctionDescriptor = typeError()
