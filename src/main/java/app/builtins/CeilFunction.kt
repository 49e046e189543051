/*
 * Rounds a numeric argument up to a whole Double; for example, 2.1 gives 3.0.
 */
package app.builtins

object CeilFunction: (Any?) -> Any {

    override operator fun invoke(x: Any?): Any {
        return kotlin.math.ceil((x as Number).toDouble())
    }
}
