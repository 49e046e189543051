// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

import app.flow3.EvalContext

/** Assigns [value] to property [key], as `obj[key] = value` does; nothing is stored yet. */
suspend fun Value.setProperty(key: Value, value: Value?, ctx: EvalContext) {
}
