/*
 * Represents a script symbol whose identity, not its description, serves as the key. read returns
 * the symbol itself rather than a native value. The prototype comes from the realm's Symbol
 * constructor, and property reads and presence checks go through AppHelpers. There are no own
 * keys, and deletes report success. The companion holds one shared instance per well-known name.
 * Code must take those symbols from wellKnownSymbols, because a newly constructed symbol with the
 * same text never compares equal to them.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext

/**
 * Equality and hash are the symbol's identity, so two symbols with the same text are different
 * keys.
 */
class SymbolValue(val description: String) : Value {


    override suspend fun has(property: Value?, context: EvalContext): Any {
        return AppHelpers.isNotUndefined(this, property, context)
    }

    override fun read(runtime: EvalContext): Any {
        return this
    }

    override fun typeOf(): String {
        return "symbol"
    }

    // Looks up the prototype on the runtime's Symbol constructor
    override suspend fun getPrototype(context: EvalContext): Any? {
        return RealmLookup.realm(context).Symbol.load(Names.PROTOTYPE, context)
    }

    override suspend fun load(memberExpression: Value?, context: EvalContext): Any? {
       return AppHelpers.getProperty(this,memberExpression,context)
    }



    override suspend fun delete(property: Value?, context: EvalContext): Boolean? {
        return true
    }

    override suspend fun ownKeys(context: EvalContext, flag: Boolean): List<Value?> {
        return emptyList()
    }

    companion object {

        val wellKnownSymbols = mapOf(
            Pair("toPrimitive", SymbolValue("Symbol.toPrimitive")),
            Pair("toStringTag", SymbolValue("Symbol.toStringTag")),
            Pair("iterator", SymbolValue("Symbol.iterator")),
            Pair("match", SymbolValue("Symbol.match")),
        )
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): kotlin.Int {
        return System.identityHashCode(this)
    }

    override fun toString(): String {
        // The description is only for display; for example, the iterator symbol prints as
        // Symbol(Symbol.iterator).
        return "Symbol($description)"
    }
}
