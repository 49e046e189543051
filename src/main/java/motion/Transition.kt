/*
 * Reads a Compose Transition through short names: a returns the transition itself, d() its current
 * state and d a live view of its target.
 */
package motion

import androidx.compose.runtime.State

typealias Transition = androidx.compose.animation.core.Transition<*>

/** transitionState; it is private in this Compose, and the transition answers for it. */
val <S> androidx.compose.animation.core.Transition<S>.a: androidx.compose.animation.core.Transition<S> get() = this

/** currentState */
fun <S> androidx.compose.animation.core.Transition<S>.d(): S = currentState

/** The target state, read as a State. */
val <S> androidx.compose.animation.core.Transition<S>.d: State<S>
    get() = object : State<S> {
        // Each read asks the transition again, so the State follows changes to the target.
        override val value: S get() = this@d.targetState
    }
