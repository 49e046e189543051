/*
 * Three small helpers: duplicate hands back the same AnimatableValue instance, register passes a
 * property and a state to app.animation.prepareExpression, and Byte.Default yields 1.
 */
package app.model2

import app.core.State
import app.fentevia.values.AnimatableValue

/** Properties are not changed while they are drawn, so a copy may share them. */
fun AnimatableValue.duplicate(): AnimatableValue = this

/** Readies [this] property's expression for [state]. */
fun AnimatableValue.register(state: State) {
    app.animation.prepareExpression(this, state)
}

/** The trim mode ([app.properties.TrimMode]) when "m" is absent: 1, together. */
val Byte.Companion.Default: Byte get() = 1
