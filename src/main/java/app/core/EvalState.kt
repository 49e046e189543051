package app.core

/** The state a composition is drawn in (its frame among it), as the expression nodes name it. */
typealias EvalState = model.AnimationState

/** The same state, as the shape elements name it. */
typealias State = model.AnimationState
