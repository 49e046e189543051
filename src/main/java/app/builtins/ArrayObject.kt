// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

import app.flow3.EvalContext

/** A JS array over [values]. */
class ArrayObject(values: MutableList<Value?>) : Value, MutableList<Value?> by values {

    /** Sets the named property [key] (not an element) to [value]; nothing is stored yet. */
    suspend fun put(key: Value, value: Value?, ctx: EvalContext) {
    }
}
