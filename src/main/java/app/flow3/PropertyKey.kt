// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow3

import app.builtins.Value

/** A property's key: a JS string or symbol. */
typealias PropertyKey = Value
