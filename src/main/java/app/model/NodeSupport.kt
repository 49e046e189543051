/*
 * Small adapters between script values, animated properties and the expression runtime. evaluate
 * unwraps a value through its read, while lookup and applyState hand a property and a state to the
 * animation functions. deepCopy returns the same instance, so copies share the property.
 */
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

