/*
 * Implements a script object whose own properties live in a ValueMap of PropertySlots, each
 * holding a value or accessor plus nullable enumerable, writable and configurable flags. Reads
 * such as load, has and getPrototype check own slots first, then fall back to AppHelpers or the
 * realm's Object for keys not held here. Writes go through assignProperty, which weighs strict
 * mode, extensibility and writability, or through setProperty and defineOwnProperty, which replace
 * a slot with new flags. Only an explicit false flag blocks a write, delete or enumeration, so a
 * null flag acts as true.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.Named
import app.flow3.toJsString
import util.RealmLookup

open class ScriptObject(
    override val name: String = "Object",
    properties: Map<Value, Value> = mutableMapOf(),
) : Reader, Named {
    /**
     * PropertyAccessor values are kept as given so later writes can sync into them. Any other value
     * is wrapped in a ValueProperty.
     */
    final override val properties = ValueMap(properties.mapValues { (_, v) ->
        PropertySlot(v as? PropertyAccessor ?: ValueProperty(v))
    }.toMutableMap())

    /**
     * Only preventExtensions changes this flag, and only to false.
     */
    private var extensible = true

    fun putValue(name: Value, value: Value?) {
        // Replaces any existing slot outright, so the old slot's flags are dropped and no
        // writability check is made.
        properties[name] = PropertySlot(value as? PropertyAccessor ?: ValueProperty(value))
    }

    override fun typeOf(): String {
        return "object"
    }

    override fun read(runtime: EvalContext): Any {
        return this
    }

    final override val isExtensible: Boolean
        get() = extensible

    final override fun preventExtensions() {
        extensible = false
    }

    final override suspend fun getOwnEntry(name: Value): PropertySlot? {
        return properties[name]
    }

    override suspend fun load(name: Value?, runtime: EvalContext): Any? {
        if (properties.containsKey(name)) {
            val slot = properties[name]
            // An own key is answered from its slot. A stored accessor computes its result through
            // fetch.
            return slot?.value?.fetch(runtime)
        } else {
            return AppHelpers.getProperty(this, name, runtime)
        }
    }

    final override suspend fun delete(name: Value?, runtime: EvalContext): Boolean {
        if (properties.containsKey(name)) {
            val slot = properties[name]
            // A null configurable flag counts as deletable. A missing key also returns true.
            if (slot?.configurable == false) {
                return false
            }
            properties.remove(name)
        }

        return true
    }

    override suspend fun has(key: Value?, runtime: EvalContext): Any? {
        val slot = properties[key]
        // An own key that is non-enumerable reports false here, and assignProperty relies on this
        // result.
        return if (slot == null) AppHelpers.isNotUndefined(this, key, runtime)
        else slot.enumerable != false
    }

    final override fun isEnumerable(key: Value, runtime: EvalContext, parent: ParentReference?): Boolean {
        val slot = properties[key] ?: return false
        return slot.enumerable != false
    }

    override suspend fun getPrototype(runtime: EvalContext): Any? {
        // An own proto entry shadows the realm's default prototype.
        return if (properties.containsKey(Names.PROTO)) {
            load(Names.PROTO, runtime)
        } else {
            this.getFromPrototype(runtime)
        }
    }

    override suspend fun ownKeys(runtime: EvalContext, symbolsOnly: Boolean): List<*> {
        // Keys that read as integers of zero and above come first, then all others
        return this.properties.map
            .filter {
                (!(symbolsOnly && it.key is SymbolValue)) &&
                        it.value.enumerable != false
            }
            .keys
            .groupBy {
                // Only keys whose text parses as a non-negative Long land in the index group.
                // Negative numbers and other keys land in the other group.
                val kv = it?.toString()?.toLongOrNull()
                return@groupBy if (kv is Long && kv >= 0) true
                else false
            }
            .let {
                // This rebuilds the groups so the index group always comes first, whatever key
                // order groupBy produced. For example, keys "b", "2", "-1", "0" give "0", "2",
                // "b", "-1". Non-numeric keys sort as null, ahead of "-1", and the stable sort
                // keeps their relative order.
                mapOf(
                    true to (it[true] ?: emptyList()),
                    false to (it[false] ?: emptyList())
                )
            }
            .flatMap { (_, keys) ->
                keys.sortedBy { it?.toString()?.toLongOrNull() }
            }
    }

    override suspend fun getEntries(runtime: EvalContext): List<List<Any?>> {
        return properties.map.mapNotNull {
            // Each pair is a two-element list of key and fetched value. Slots with enumerable set
            // to false are skipped.
            val fetched = if (it.value.enumerable != false) listOf(it.key, it.value.value.fetch(runtime))
            else null
            fetched
        }
    }

    override suspend fun assignProperty(key: Value, value: Value?, runtime: EvalContext) {
        when {
            // In sloppy mode a read-only key falls through to the next branch, where the write is
            // silently skipped.
            properties[key]?.writable == false && runtime.isStrict() ->
                throw FunctionDescriptor.throwError(
                    RealmLookup.realm(runtime).typeError(),
                    ErrorMessage("Cannot assign to read only property '$key' of object $this".toJsString()),
                    runtime)

            // A non-extensible object still accepts writes to keys that has reports true for.
            extensible || this.has(key, runtime) as Boolean -> {
                val map = properties
                // The prototype of a non-extensible object stays as it is
                if (extensible || key != Names.PROTO) {
                    val res = map[key]
                    if (res == null) {
                        // A new key gets a slot whose flags are all left at their defaults.
                        map[key] = PropertySlot(value as? PropertyAccessor ?: ValueProperty(value))
                    } else {
                        if (res.writable != false) {
                            // Sync writes into the existing property object, so the slot and its
                            // flags stay in place.
                            res.value.sync(value, runtime)
                        }
                    }
                }
            }

            else -> throw FunctionDescriptor.throwError(
                RealmLookup.realm(runtime).typeError(),
                ErrorMessage("Cannot add property $key, object is not extensible".toJsString()),
                runtime)
        }
    }

    final override suspend fun setProperty(
        key: Value,
        value: PropertyAccessor,
        runtime: EvalContext,
        enumerable: Boolean?,
        writable: Boolean?,
        configurable: Boolean?
    ) {
        val res = properties[key]
        // Only a strict-mode write to a read-only key is refused. Otherwise the slot is replaced,
        // even a non-configurable one and even on a non-extensible object.
        if (res?.writable == false && runtime.isStrict()) {
            throw TypeErrorException("Cannot assign to read only property '$key' of object $this")
        } else {
            defineOwnProperty(key, value, enumerable, writable, configurable)
        }
    }

    override suspend fun hasOwnProperty(key: Value, runtime: EvalContext): Boolean {
        // Counts own keys whatever their enumerable flag, and never consults the prototype.
        return properties.containsKey(key)
    }

    override fun toString(): String {
        return name.let {
            // A blank name gives "[object]". An object named "Array" gives "[object Array]".
            if (!it.isBlank()) "[object $it]"
            else "[object]"
        }
    }

    open suspend fun getFromPrototype(runtime: EvalContext): Any? {
        // Subclasses may override this. The default reads the prototype property of the realm's
        // Object.
        val proto = RealmLookup.realm(runtime).Object
        return proto.load(Names.PROTOTYPE, runtime)
    }

    override suspend fun getOwnValues(runtime: EvalContext): List<Any?> {
        // Values come out in the map's iteration order, without their keys.
        return properties.map.filterValues { it.enumerable != false }.values.map {
            it.value.fetch(runtime)
        }
    }

    fun defineOwnProperty(
        key: Value,
        value: Value?,
        enumerable: Boolean? = null,
        writable: Boolean? = null,
        configurable: Boolean? = null
    ) {
        // Any flag passed as null stays null, and the checks in this class treat that like true.
        properties[key] = PropertySlot(
            value as? PropertyAccessor ?: ValueProperty(value),
            configurable, enumerable, writable
        )
    }

    /**
     * These static entry points accept a nullable runtime and key, but the !! operator throws
     * NullPointerException if either is null.
     */
    companion object {
        /** [owner]'s own enumerable `[key, value]` pairs: [getEntries]. */
        @JvmStatic
        suspend fun collectEntries(owner: ScriptObject, runtime: EvalContext?): List<List<Any?>> = owner.getEntries(runtime!!)

        /** [owner]'s own enumerable values: [getOwnValues]. */
        @JvmStatic
        suspend fun listValues(owner: ScriptObject, runtime: EvalContext?): List<Any?> = owner.getOwnValues(runtime!!)

        /** `owner[key] = value`: [assignProperty]. */
        @JvmStatic
        suspend fun assignValue(owner: ScriptObject, key: Value?, value: Value?, runtime: EvalContext?) =
            owner.assignProperty(key!!, value, runtime!!)
    }
}
