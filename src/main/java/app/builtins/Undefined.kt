/*
 * Models JS undefined as a single Value object. typeOf and toString give "undefined", and every
 * property read fails, since load forwards to open, which always throws a TypeErrorException
 * naming the key.
 */
package app.builtins

import app.flow3.EvalContext

/** The JS value undefined. */
object Undefined : Value {
    override fun typeOf(): String = "undefined"

    /** Reading a property of undefined: a TypeError. */
    override suspend fun load(key: Value?, ctx: EvalContext): Any? = open(key, ctx)

    /** The TypeError of reading property [key] of undefined. */
    suspend fun open(key: Value?, ctx: EvalContext): Any? =
        throw TypeErrorException(StringValue("Cannot read properties of undefined (reading '$key')"))

    override fun toString(): String = "undefined"
}


