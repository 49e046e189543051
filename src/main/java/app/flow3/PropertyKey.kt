package app.flow3

import app.builtins.Value

/** A property's key: a JS string or symbol. */
typealias PropertyKey = Value
