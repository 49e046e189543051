/*
 * Returns the inverse hyperbolic sine, which is defined for every real argument.
 */
package app.builtins

object AsinhFunction: (Any?) -> Any {

    override operator fun invoke(value: Any?): Any {
        return kotlin.math.asinh((value as Number).toDouble())
    }
}
