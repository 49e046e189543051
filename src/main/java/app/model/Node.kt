/*
 * Describes what an effect value must provide to behave as a callable script object. Implementers
 * write the named methods, and the Value overrides at the end route each script operation to one
 * of them. A property read goes to evaluate, a membership check to evaluateSpread, delete to
 * isTruthy, key listing to validate, prototype lookup to getEmpty and conversion to toRuntime.
 * Code holding only a Value therefore reaches the node's own logic. copy and applyState act on the
 * animated property behind value rather than on script state.
 */
package app.model

import app.builtins.Value
import app.core.EvalState
import app.flow3.EvalContext

/** A script value, or null (JS null), as the effect values take their keys and arguments. */
typealias NullableValue<T> = Value?

/**
 * An effect value ("ef" of a layer) as the expressions see it: a script object that can be called,
 * e.g. a point's `(0)` gives its x. Its [value] is the animated property, [name] ("nm"), [label]
 * ("mn") and [index] ("ix") name it. The [Value] members go to the node's own members.
 */
interface Node<T> : Value {
    val value: T?
    val name: String?
    val label: String?
    val index: Int?

    /** The value of property [input]. */
    suspend fun evaluate(input: NullableValue<Any?>, runtime: EvalContext): Any?

    /** The `typeof` name. */
    fun getTypeName(): String

    /** The prototype. */
    suspend fun getEmpty(runtime: EvalContext): Any?

    /** Deletes property [input]; false when it may not be deleted. */
    suspend fun isTruthy(input: NullableValue<Any?>, runtime: EvalContext): Any?

    /** Calls the node with [args]. */
    suspend fun invoke(args: List<NullableValue<Any?>>, runtime: EvalContext): Any?

    /** Calls the node with [input] as `this`. */
    suspend fun callFunction(input: NullableValue<Any?>, args: List<NullableValue<Any?>>, runtime: EvalContext): Any

    /** The node bound to `this` [input] and leading [args]. */
    fun bindArgs(input: NullableValue<Any?>, args: List<NullableValue<Any?>>): Any?

    /** Whether property [input] is found on the node or its prototypes. */
    suspend fun evaluateSpread(input: NullableValue<Any?>, runtime: EvalContext): Any?

    /** The Kotlin value the node stands for. */
    fun toRuntime(runtime: EvalContext): Any?

    /** A copy with its own copy of the property. */
    fun copy(): Node<T>

    /** Prepares the property for [state]. */
    fun applyState(state: EvalState)

    /** The own enumerable keys; [strict] leaves symbol keys out. */
    suspend fun validate(runtime: EvalContext, strict: Boolean): List<Nothing>

    // typeOf returns getTypeName unchanged, so the `typeof` name comes only from the implementer.
    override fun typeOf(): String = getTypeName()

    // A null key passes through as a null input.
    override suspend fun load(key: Value?, ctx: EvalContext): Any? = evaluate(key, ctx)

    // excludeSymbols is passed through as strict.
    override suspend fun ownKeys(ctx: EvalContext, excludeSymbols: Boolean): Any? = validate(ctx, excludeSymbols)

    override fun read(ctx: EvalContext): Any? = toRuntime(ctx)

    override suspend fun has(key: Value?, ctx: EvalContext): Any? = evaluateSpread(key, ctx)

    override suspend fun getPrototype(ctx: EvalContext): Any? = getEmpty(ctx)

    override suspend fun delete(key: Value?, ctx: EvalContext): Any? = isTruthy(key, ctx)
}
