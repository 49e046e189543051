// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow3

/** The kind of binding a declaration makes. */
enum class EvalScope {
    /** A binding local to the current scope, as a function parameter is. */
    Local,
}
