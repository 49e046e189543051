/*
 * Returns the arc cosine in radians; arguments outside -1..1 give NaN.
 */
package app.builtins

object AcosFunction: (Any?) -> Any {

    override operator fun invoke(value: Any?): Any {
        val x = (value as Number).toDouble()
        val result = kotlin.math.acos(x)
        return result
    }

}
