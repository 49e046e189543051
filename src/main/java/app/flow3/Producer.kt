// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow3

/** Supplies the value a destructuring pattern falls back on when the given one cannot be destructured. */
interface Producer
