/*
 * Lets a thrown script value travel as a Kotlin exception while it still answers property reads
 * and prototype lookups as a script object.
 */
package app.builtins

import app.flow3.EvalContext

/**
 * A thrown JS value. Errors ([name] set: `Error`, `TypeError`, …) are themselves the JS error
 * objects, with `name` and `message` properties and the realm's error prototype; a plain
 * `throw v` carries [value] with no name.
 */
open class JsThrowable(val value: Any?, val name: String?, cause: Throwable?) :
    RuntimeException(value?.toString(), cause), Value {

    override suspend fun load(key: Value?, ctx: EvalContext): Any? = when (key) {
        // A non-Value payload is turned into a string, and a null payload gives an empty message.
        StringValue("message") -> value as? Value ?: StringValue(value?.toString() ?: "")
        StringValue("name") -> StringValue(name ?: "Error")
        else -> super.load(key, ctx)
    }

    /**
     * The prototype is the prototype property of the global named after the error, so a TypeError
     * reaches TypeError.prototype. A global that is missing or is not a Value gives null.
     */
    override suspend fun getPrototype(ctx: EvalContext): Any? =
        (ctx.runtime().get(StringValue(name ?: "Error")) as? Value)?.load(Names.PROTOTYPE, ctx)

    override fun toString(): String = "${name ?: "Error"}: ${value ?: ""}"
}
