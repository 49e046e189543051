package app.source

/** A shape element's prototype: none, JS `undefined`. */
typealias NoValue = app.builtins.Undefined
