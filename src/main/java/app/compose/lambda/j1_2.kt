package app.compose.lambda

/** [ComponentHolder], as TripleArgDispatcher names it. */
typealias j1_2 = ComponentHolder
