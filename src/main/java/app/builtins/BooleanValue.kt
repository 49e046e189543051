/*
 * Wraps a Kotlin Boolean as a script boolean value. It has no own keys. Deletes report success
 * without changing anything. Property reads and presence checks are handed to AppHelpers. Its
 * prototype is whatever the realm's Boolean constructor holds under Names.PROTOTYPE. Equality and
 * hashing follow the wrapped Boolean, so two separate wrappers of true are equal.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.NativeConvertible

class BooleanValue(override val value: Boolean) : NativeConvertible, Value {

    override suspend fun has(property: Value?, context: EvalContext): Any {
        return AppHelpers.isNotUndefined(this, property, context)
    }

    override fun typeOf(): String {
        return "boolean"
    }

    override suspend fun ownKeys(context: EvalContext, flag: Boolean): List<Value?> {
        return emptyList()
    }

    override fun read(runtime: EvalContext): Any {
        return value
    }

    // Looks up the prototype on the runtime's Boolean constructor
    override suspend fun getPrototype(context: EvalContext): Any? {
        return RealmLookup.realm(context).Boolean.load(Names.PROTOTYPE, context)
    }

    override suspend fun load(property: Value?, context: EvalContext): Any? {
        return AppHelpers.getProperty(this, property, context)
    }



    /**
     * There is nothing to remove, so deletion always reports success.
     */
    override suspend fun delete(property: Value?, context: EvalContext): Any? {
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is BooleanValue && value == other.value
    }


    override fun toString(): String {
        return value.toString()
    }


}
