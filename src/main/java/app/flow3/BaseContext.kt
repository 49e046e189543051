/*
 * Adds the runtime API's variable operations to ScriptRuntime's scope: assignment, declaration,
 * lookup, and the calls that throw JS errors. evaluate and transform first pick the scope that
 * receives a write: the matched scope, the realm for globals, or this one. They then pass a
 * binding kind, or null, to setVariable. invokeCall builds a Coordinator child scope, declares
 * extra locals in it, and hands it with the caller's continuation to a BinaryFunction block.
 * Coordinator and FrameContext are the block and function scopes built on this class.
 */
package app.flow3

import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value
import functions.BinaryFunction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import matching.IndexedMatch

/**
 * A scope with the variable operations of the runtime API: assignment to a given scope, lookup,
 * the errors that end a statement, and nested scopes for a call.
 */
abstract class BaseContext(
    parent: EvalContext? = null,
    thisRef: Value? = null,
    strict: Boolean = false,
    function: Boolean = parent == null,
) : ScriptRuntime(parent, thisRef, strict, function) {

    /**
     * Assigns [value] to the variable [key]: in the scope [match] found it in, else declares it as
     * [kind] says (a [CallInfo.Global] in the realm), else assigns the visible one.
     */
    suspend fun evaluate(key: Value, value: Value?, kind: CallInfo?, match: IndexedMatch?): Any? {
        // A match wins, and the write goes to the scope where the variable was found. Without a
        // match, a Global kind targets the outermost scope and any other kind this scope.
        val nested = match?.scope ?: if (kind == CallInfo.Global) runtime() else this
        // With a match the kind is dropped, so the existing binding is assigned rather than
        // declared again. Without one, Local declares a Let and Const a Const, and a null kind
        // assigns the visible variable.
        nested.setVariable(key, value, if (match != null) null else kind?.scope)
        return value
    }

    /**
     * Runs [block] in a new scope nested in this one, with [thisRef] as its `this`, [extraProperties]
     * declared in it and the given kind.
     */
    suspend fun invokeCall(
        thisRef: Value?,
        extraProperties: Map<*, *>?,
        function: Boolean,
        isolated: Boolean,
        strict: Boolean,
        block: BinaryFunction,
    ): Any? {
        // The new scope inherits this scope's this when thisRef is null. It is strict when the
        // call asks for it or this scope already is.
        val coordinator = Coordinator(this, thisRef ?: thisValue(), strict || isStrict(), function)
        val iterator = extraProperties.orEmpty().entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            // A key that is not a Value becomes the JS string of its toString. Each entry is
            // declared Local in the new scope, not in this one.
            coordinator.setVariable(key as? Value ?: StringValue(key.toString()), value as Value?, EvalScope.Local)
        }
        // The block gets the raw continuation. It may finish at once and return its value, or
        // return the suspension marker and resume the caller later.
        return suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(coordinator, continuation) }
    }

    /** Throws a JS ReferenceError with [message]. */
    suspend fun execute(message: Value?): Nothing = fail(message ?: Undefined)

    /** Throws a JS TypeError with [message]. */
    suspend fun dispatch(message: Value?): Nothing = throwError(toText(message))

    /** Declares the variable [key] as [kind] says, or assigns the visible one when [kind] is null. */
    suspend fun transform(key: Value, value: Value?, kind: CallInfo?): Any? {
        (if (kind == CallInfo.Global) runtime() else this).setVariable(key, value, kind?.scope)
        // The assigned value is returned, as a JS assignment expression gives it.
        return value
    }

    /**
     * process is static, so any scope can be passed as owner, and the lookup starts from that
     * scope.
     */
    companion object {
        /** The value of the variable [key] as seen from [owner]; a ReferenceError when there is none. */
        @JvmStatic
        suspend fun process(owner: BaseContext, key: Value): Value? = owner.get(key)
    }
}

/** A block's scope, nested in [parent]. */
open class Coordinator(
    parent: EvalContext?,
    thisRef: Value? = parent?.thisValue(),
    strict: Boolean = parent?.isStrict() ?: false,
    function: Boolean = false,
) : BaseContext(parent, thisRef, strict, function)

/** A function call's scope: where its `var`s go, with its own `this`. */
open class FrameContext(parent: EvalContext?, thisRef: Value?, strict: Boolean = parent?.isStrict() ?: false) :
    BaseContext(parent, thisRef, strict, true)
