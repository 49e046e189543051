/*
 * Routes property operations on one wrapped JS value to that value's own load, has, delete,
 * ownKeys and getPrototype, each in the scope passed with the call. The companion's static
 * functions take the wrapper as their first argument and build on those: copy is assign onto a
 * fresh ScriptObject, values and entries load every listed key, and hash folds keys and value
 * texts together. The two Frame functions start values or clear as coroutines on a caller's
 * continuation. They give either the result at once or the suspension marker.
 */
package app.builtins


import app.flow3.EvalContext
import app.flow3.toJsArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The property operations of the JS object [target] (an animation's values as a script sees
 * them), each in the scope it is given: read, test, delete, list, copy and mix properties.
 */
class ObjectOperations(val target: Value) {

    /** The own enumerable keys of [target] (without symbols when [excludeSymbols]). */
    suspend fun ownKeys(context: EvalContext, excludeSymbols: Boolean): List<*> =
        target.ownKeys(context, excludeSymbols) as List<*>

    /** The own enumerable keys of [target] as a JS array. */
    suspend fun ownKeysArray(context: EvalContext, excludeSymbols: Boolean): Value =
        toJsArray(ownKeys(context, excludeSymbols).map { it as Value? })

    /** Whether [key] reads as something other than undefined from [target], as a JS number of 1 or 0. */
    suspend fun hasValue(key: Value?, context: EvalContext): Value =
        NumberValue(if (target.has(key, context) == true) 1.0 else 0.0)

    /**
     * clear counts only deletes that report true, so a property that may not be deleted stays and
     * is not counted.
     */
    companion object {
        /** The value of property [key] of [helpers]' target. */
        @JvmStatic
        suspend fun get(helpers: ObjectOperations, key: Value?, context: EvalContext): Any? =
            helpers.target.load(key, context)

        /** Whether property [key] can be read from [helpers]' target. */
        @JvmStatic
        suspend fun has(helpers: ObjectOperations, key: Value?, context: EvalContext): Any? =
            helpers.target.has(key, context)

        /** Deletes own property [key] of [helpers]' target; false when it may not be. */
        @JvmStatic
        suspend fun delete(helpers: ObjectOperations, key: Value?, context: EvalContext): Any? =
            helpers.target.delete(key, context)

        /** Deletes own property [key] of [helpers]' target and gives the value it had. */
        @JvmStatic
        suspend fun remove(helpers: ObjectOperations, key: Value?, context: EvalContext): Any? {
            // The read comes first because after the delete the key is no longer an own property
            // and its old value could not be read.
            val value = helpers.target.load(key, context)
            // The delete result is ignored, so when the property may not be deleted it stays and
            // its value is still returned.
            helpers.target.delete(key, context)
            return value
        }

        /** The prototype of [helpers]' target. */
        @JvmStatic
        suspend fun getPrototype(helpers: ObjectOperations, context: EvalContext): Any? = helpers.target.getPrototype(context)

        /** The values of the own enumerable properties of [helpers]' target, as a JS array. */
        @JvmStatic
        suspend fun values(helpers: ObjectOperations, context: EvalContext): Value =
            toJsArray(helpers.ownKeys(context, true).map { helpers.target.load(it as Value?, context) as Value? })

        /** The [key, value] pairs of the own enumerable properties of [helpers]' target, as a JS array. */
        @JvmStatic
        suspend fun entries(helpers: ObjectOperations, context: EvalContext, excludeSymbols: Boolean?): Value =
            toJsArray(helpers.ownKeys(context, excludeSymbols ?: true).map {
                // A null excludeSymbols counts as true, so symbol keys are left out unless false
                // is passed. Each key gives a two-element array, so {a: 1} gives [["a", 1]].
                toJsArray(listOf(it as Value?, helpers.target.load(it, context) as Value?))
            })

        /** A new plain object with the own enumerable properties of [helpers]' target (a shallow copy). */
        @JvmStatic
        suspend fun copy(helpers: ObjectOperations, context: EvalContext): Value {
            // A fresh ScriptObject passes assign's ScriptObject check, so the copy gets every own
            // enumerable property, symbol keys included.
            val copy = ScriptObject()
            assign(ObjectOperations(copy), helpers.target, context)
            return copy
        }

        /** Copies the own enumerable properties of [source] onto [helpers]' target (`Object.assign`); gives the target. */
        @JvmStatic
        suspend fun assign(helpers: ObjectOperations, source: Value, context: EvalContext): Value {
            // A target that is not a ScriptObject receives nothing and is handed back as is.
            val into = helpers.target as? ScriptObject ?: return helpers.target
            // Keys are listed with symbols (false), unlike values(). Each is read from source in
            // the given scope, so a getter on source runs once per key.
            for (key in ObjectOperations(source).ownKeys(context, false))
                into.assignProperty(key as Value, source.load(key, context) as Value?, context)
            return into
        }

        /** A hash of the own enumerable properties of [helpers]' target and their values, salted with [seed]. */
        @JvmStatic
        suspend fun hash(helpers: ObjectOperations, context: EvalContext, seed: Long?): Long {
            // A null seed starts the fold from 0.
            var hash = seed ?: 0L
            for (key in helpers.ownKeys(context, false))
                // Each key folds in as 31 * hash + (keyHash * 17 + textHash), with the bracket
                // summed in 32-bit Int arithmetic. For example, starting from 0, a key hashing to
                // 2 whose value text hashes to 5 gives 39. A second key hashing to 1 with text
                // hash 0 then gives 31 * 39 + 17 = 1226, so key order changes the result.
                hash = 31 * hash + (key.hashCode() * 17 + context.toText(helpers.target.load(key as Value?, context)).hashCode())
            return hash
        }

        /** Deletes every own enumerable property of [helpers]' target; gives how many went. */
        @JvmStatic
        suspend fun clear(helpers: ObjectOperations, context: EvalContext): Int =
            helpers.ownKeys(context, false).count { helpers.target.delete(it as Value?, context) == true }

        /** Throws the JS TypeError of calling [helpers]' target, which is not a function. */
        @JvmStatic
        suspend fun throwNotCallable(helpers: ObjectOperations, context: EvalContext): Nothing =
            context.throwError("${context.stringify(helpers.target)} is not a function")

        /** [values] with the continuation passed second. */
        @JvmStatic
        fun valuesFrame(helpers: ObjectOperations, continuation: Continuation<Value>, context: EvalContext): Any? =
            suspend { values(helpers, context) }.startCoroutineUninterceptedOrReturn(continuation)

        /** [clear] with the continuation passed second; the count is dropped. */
        @JvmStatic
        fun clearFrame(helpers: ObjectOperations, continuation: Continuation<Unit>, context: EvalContext): Any? =
            suspend { clear(helpers, context); Unit }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
