/*
 * Wraps a Kotlin String as a script string that is also a CharSequence, so length, indexing and
 * subSequence read straight from the wrapped text. Member loads answer "length" and the
 * constructor key directly, and send every other key to AppHelpers with a fresh StringValue of the
 * same text. The prototype comes from the realm's String constructor. There are no own keys, and
 * deletes report success.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.ValueConstructors
import app.flow3.NativeConvertible

class StringValue(override val value: String) : NativeConvertible, Comparable<StringValue>, CharSequence, Value {

    override suspend fun has(property: Value?, context: EvalContext): Any {
        return AppHelpers.isNotUndefined(this, property, context)
    }

    override fun read(runtime: EvalContext): Any {
        return value
    }

    // Looks up the prototype on the runtime's String constructor
    override suspend fun getPrototype(context: EvalContext): Any? {
        return RealmLookup.realm(context).String.load(Names.PROTOTYPE, context)
    }

    override suspend fun ownKeys(context: EvalContext, flag: Boolean): List<Value?> {
        return emptyList()
    }

    override fun typeOf(): String {
        return "string"
    }

    override fun hashCode(): kotlin.Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is StringValue && value == other.value
    }

    override val length get() = value.length



    override fun get(index: Int): Char {
        return value[index]
    }

    override fun toString(): String {
        return value

    }


    override suspend fun load(memberExpression: Value?, context: EvalContext): Any? {
        // Keys match by text, because StringValue equality compares the wrapped strings, so any
        // "length" key lands here; for "abc" the result is the number 3.
        val o = memberExpression == ValueConstructors.toJsString("length")
        return if (o) ValueConstructors.toJsNumber(value.length.toLong()) else if (memberExpression == Names.CONSTRUCTOR) RealmLookup.realm(context).String else AppHelpers.getProperty(StringValue(value),memberExpression, context)
    }


    /**
     * Orders by UTF-16 char values, so "B" sorts before "a".
     */
    override fun compareTo(other: StringValue): Int {
        return value.compareTo(other.value)
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return value.subSequence(startIndex, endIndex)
    }


    override suspend fun delete(property: Value?, context: EvalContext): Any? {
        return true
    }


}
