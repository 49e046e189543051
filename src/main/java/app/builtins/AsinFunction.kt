/*
 * Returns the arc sine in radians; arguments outside -1..1 give NaN.
 */
package app.builtins

object AsinFunction: (Any?) -> Any {

    override operator fun invoke(node: Any?): Any {
        val x = (node as Number).toDouble()
        val result = kotlin.math.asin(x)
        return result
    }


}
