/*
 * Builds native objects such as Math. property defines locked constants, and function wraps a
 * suspend body in a NativeFunction and installs it as a method. The finished object is read from
 * jsObject.
 */
package app.builtins

import app.flow3.EvalContext
import app.builtins.NativeFunction
import script.RestParameter

/** A built-in JS object (Math and the like). */
typealias JsObject = ScriptObject

/** The JS number [value]. */
fun JsNumber(value: Double): Value = NumberValue(value)

/** Builds a built-in object such as Math: its constant properties and its methods. */
class JsObjectBuilder(name: String) {
    /** The object being built. */
    val jsObject: ScriptObject = ScriptObject(name)

    /** A constant: not writable, not enumerable, not configurable (as Math.PI is). */
    fun property(key: Value, value: Value?) {
        jsObject.defineOwnProperty(key, value, enumerable = false, writable = false, configurable = false)
    }

    /**
     * A method [name] declaring [params], writable and configurable but not enumerable. [body] gets
     * the arguments, a rest parameter's share gathered into one list at its position; its result
     * is the call's value.
     */
    fun function(name: Value, vararg params: FunctionParam, body: suspend EvalContext.(List<Any?>) -> Any?) {
        // indexOfFirst gives -1 when no RestParameter is declared, and the arguments then pass as
        // they are; only the first RestParameter counts. With params (a, ...r) and args [1, 2, 3],
        // rest is 1 and the body gets [1, [2, 3]].
        val rest = params.indexOfFirst { it is RestParameter }
        // A key that is not a StringValue names the function by its toString().
        val fn: FunctionDescriptor = NativeFunction((name as? StringValue)?.value ?: name.toString()) { args ->
            this.body(if (rest < 0) args else args.take(rest) + listOf(args.drop(rest))) as Value?
        }
        jsObject.defineOwnProperty(name, fn, enumerable = false, writable = true, configurable = true)
    }
}
