/*
 * A singleton hole marker that reports and prints as undefined.
 */
package app.flow3

import app.builtins.Value

/** An array hole: an element that was never set. The array methods skip it. */
object Missing : Value {
    override fun typeOf(): String = "undefined"

    override fun toString(): String = "undefined"
}
