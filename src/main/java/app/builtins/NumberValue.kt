/*
 * Wraps a Kotlin Number as a script number value. Property reads and presence checks go through
 * AppHelpers, and deletes report success without effect. The prototype comes from the realm's
 * Number constructor. Equality compares the wrapped Number objects, but ordering converts both
 * sides to Double.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.NativeConvertible
import realm.RealmLookup
import realm.Realm

class NumberValue(override val value: Number) :
    Value, NativeConvertible, Comparable<NativeConvertible> {

    override fun read(runtime: EvalContext): Any = value

    override suspend fun load(key: Value?, runtime: EvalContext): Any? {
        return AppHelpers.getProperty(this, key, runtime)
    }

    override suspend fun delete(key: Value?, runtime: EvalContext): Any {
        return true
    }

    override suspend fun has(key: Value?, runtime: EvalContext): Any? {
        return AppHelpers.isNotUndefined(this, key, runtime)
    }

    override suspend fun getPrototype(runtime: EvalContext): Any? {
        // Number lookups are sent to the global Number object's prototype.
        return RealmLookup.realm(runtime).Number.load(Names.PROTOTYPE, runtime)
    }

    override suspend fun ownKeys(runtime: EvalContext, isNew: Boolean): Any {
        return Realm
    }

    override fun typeOf(): String = "number"

    override fun toString(): String = value.toString()

    /**
     * Boxed numbers of different types are not equal here, so a wrapped Int 1 differs from a
     * wrapped Double 1.0.
     */
    override fun equals(other: Any?): Boolean {
        return other is NumberValue && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * Compares as Doubles, so 2 and 2.0 give 0 even though equals says they differ. The other side
     * must wrap a Number, or the cast throws.
     */
    override fun compareTo(other: NativeConvertible): Int {
        return value.toDouble().compareTo((other.value as Number).toDouble())
    }
}
