package app.model

import app.animation.valueAt
import app.builtins.Undefined
import app.builtins.Value
import app.core.EvalState
import app.fentevia.values.AnimatedProperty
import app.flow3.EvalContext

/** The value [value] stands for in Kotlin (a number for a JS number), null for JS null. */
fun EvalContext.evaluate(value: Value?): Any? = value?.read(this)

/** [this] property's value at [state]'s frame (its expression applied). */
fun <T> AnimatedProperty<T>.lookup(state: EvalState): T? = valueAt(state)

/** Properties are not changed while they are drawn, so a copy may share them. */
fun <P : AnimatedProperty<*>> P.deepCopy(): P = this

/** Readies [this] property's expression for [state]. */
fun AnimatedProperty<*>.applyState(state: EvalState) {
    app.animation.prepareExpression(this, state)
}

/** Calls of effect values (the nodes' name for it is ComposeUtils). */
object NodeCalls {
    /** Calls [node] with [args] ([thisArg] is not used: a node is its own `this`). */
    suspend fun evaluateSuspend(node: Node<*>, thisArg: Value?, args: List<Value?>, runtime: EvalContext): Any =
        node.invoke(args, runtime) ?: Undefined
}
