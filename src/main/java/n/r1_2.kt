package n

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

typealias r1_2 = Transition<*>

/** transitionState; it is private in this Compose, and the transition answers for it. */
val <S> Transition<S>.a: Transition<S> get() = this

/** currentState */
fun <S> Transition<S>.d(): S = currentState

/** The target state, read as a State. */
val <S> Transition<S>.d: State<S>
    get() = object : State<S> {
        override val value: S get() = this@d.targetState
    }
