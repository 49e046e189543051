package app.compose.lambda

/** The shrunk build's name for [ComponentHolder]. */
typealias j1_2 = ComponentHolder
