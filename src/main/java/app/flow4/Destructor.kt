/*
 * Declares the contract for destructuring patterns and for the element picker they use.
 * Destructor's defaults forward in pairs, items to expressions and collect to evaluate. An
 * implementation must override one member of each pair, because the default of each calls the
 * other. Also gives the TypeError constructor of the realm that pattern failures use.
 */
package app.flow4

import app.builtins.FunctionDescriptor
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.ExprCallback
import app.flow3.Expr
import app.flow3.Producer
import app.flow3.ScriptRuntime

/**
 * A destructuring pattern, as in `[a, b] = v` or `{x, y} = v`. Implementations write either
 * [collect] or its other name [evaluate], and either [items] or [expressions].
 */
interface Destructor {

    /** The nodes the pattern is made of. */
    val items: List<Expr> get() = expressions()

    /** Another name for [items]. */
    fun expressions(): List<Expr> = items

    /** The names that the pattern binds, in order; a repeated name appears each time. */
    fun names(): List<String> = items.flatMap {
        // Only NamedRef nodes and nested patterns add names, and other nodes add none. For [a, [b,
        // a]] the result is a, b, a.
        when (it) {
            is NamedRef -> listOf(it.name)
            is Destructor -> it.names()
            else -> emptyList()
        }
    }

    /**
     * Binds the pattern's names to the parts of [value], as bindings of kind [scope]. Where a part
     * is undefined (or, for an array pattern, the value cannot be destructured), [producer]'s value
     * stands in; without one a value that cannot be destructured throws a TypeError.
     */
    suspend fun collect(value: Value?, scope: EvalScope, ctx: EvalContext, producer: Producer?) {
        // producer is passed on as an ExprCallback, and evaluate casts it back when it calls
        // collect.
        evaluate(value, scope, ctx, producer as ExprCallback?)
    }

    /** Another name for [collect]. */
    suspend fun evaluate(value: Any?, scope: EvalScope?, ctx: EvalContext, callback: ExprCallback?) {
        // A null scope falls back to Local.
        collect(value as Value?, scope ?: EvalScope.Local, ctx, callback)
    }
}

/** Picks the part of a destructured value at [index]. */
interface ElementProvider {
    /**
     * The position of the part this provider takes from the destructured list.
     */
    val index: Int

    /** The element at [index] of [obj] (the value as a list); [spread] stands in for an undefined one. */
    suspend fun resolve(value: Value, obj: Any?, envr: EvalContext, spread: Producer?): Value
}

/** The realm's constructor of the errors that a failed destructuring throws: TypeError. */
fun EvalContext.errorConstructor(): FunctionDescriptor = app.builtins.RealmLookup.realm(this).typeError()

/** The realm's TypeError constructor. */
val ScriptRuntime.typeError: FunctionDescriptor get() = typeError()
