/*
 * Defines the single step that runs a compiled script in a scope and returns its last value.
 */
package app.flow3

/**
 * A compiled script: [execute] runs it in an evaluation context and gives its last value.
 */
interface BodyFactory {

    suspend fun execute(context: EvalContext): Any?
}
