/*
 * Backs the script Map type with a LinkedHashMap and serves it to two sides. To Kotlin it is a
 * MutableMap whose members forward to that map. To scripts it is a Value whose load, has and
 * getPrototype go through AppHelpers and the realm's Map. read converts the whole map into a
 * native Kotlin Map.
 */
package app.builtins

import app.animation.CommonUtils
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.NativeConvertible

/**
 * Key order follows insertion because the backing map is a LinkedHashMap. Every MutableMap call
 * writes straight through to that map.
 */
class MapValue(val map: LinkedHashMap<Value?, Value?>) : NativeConvertible, Value, Iterable<Map.Entry<Value?, Value?>>, MutableMap<Value?, Value?> {

    /**
     * Hands out the backing map itself, so host code that changes it also changes the script Map.
     */
    override val value get() = map

    override fun get(key: Value?): Value? {
        return map[key]
    }

    /**
     * Membership is decided by AppHelpers.isNotUndefined, not by containsKey.
     */
    override suspend fun has(property: Value?, context: EvalContext): Any {
        return AppHelpers.isNotUndefined(this,property,context)
    }

    override fun clear() {
        map.clear()
    }

    /**
     * Null keys and values stay null. If two keys read to the same native value, toMap keeps the
     * later entry.
     */
    override fun read(runtime: EvalContext): Any {
        val x = ArrayList<Pair<Any?, Any?>>(map.size)
        for (entry in map.entries)
            // Each key and value is converted with its own read, so a nested MapValue becomes a
            // nested native Map.
            x.add(Pair((entry.key?.read(runtime)), (entry.value?.read(runtime))))
        return x.toMap()
    }

    /**
     * Putting an existing key keeps that key's place in the order and stores the new value. The
     * old value, or null, is returned.
     */
    override fun put(key: Value?, value: Value?): Value? {
        return map.put(key, value)
    }

    /**
     * "size" is answered from the entry count. Any other property goes through the generic lookup,
     * on a new wrapper that shares this same map.
     */
    override suspend fun load(property: Value?, context: EvalContext): Any? {
        return if (property?.toString() == "size") CommonUtils.wrapInt(size) else AppHelpers.getProperty(MapValue(map),property,context)
    }

    override val size: Int get() = map.size

    /**
     * Reports success without writing anything.
     */
    override suspend fun delete(property: Value?, context: EvalContext): Any? {
        return true
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    // Looks up the prototype on the runtime's Map constructor
    override suspend fun getPrototype(context: EvalContext): Any? {
        return RealmLookup.realm(context).Map.load(Names.PROTOTYPE, context)
    }

    /**
     * Returns a snapshot of the keys in insertion order. Later changes to the map do not affect
     * it.
     */
    override suspend fun ownKeys(context: EvalContext, flag: Boolean): List<Value?> {
        return map.keys.toList()
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun containsKey(key: Value?): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: Value?): Boolean {
        return map.containsValue(value)
    }

    /**
     * Equality is by contents and ignores order, as LinkedHashMap equality does, and it agrees
     * with hashCode. A plain Map with the same entries is never equal, because only a MapValue
     * passes the check.
     */
    override fun equals(other: Any?): Boolean {
        return other is MapValue && this.map == other.map
    }

    override fun typeOf(): String {
        return "object"
    }

    /**
     * The key, value and entry views are live, so removing through them removes from the map.
     */
    override val keys: MutableSet<Value?>
        get() = map.keys

    override val values: MutableCollection<Value?>
        get() = map.values

    override val entries: MutableSet<MutableMap.MutableEntry<Value?, Value?>>
        get() = map.entries

    /**
     * Entries are handed out as KeyValuePair, typed read-only. Use entries to change values in
     * place.
     */
    override fun iterator(): Iterator<Map.Entry<Value?, Value?>> {
        // Pairs are made lazily as iteration reaches them. Changing the map's structure
        // mid-iteration makes the backing iterator throw ConcurrentModificationException.
        return (map.entries.asSequence()
            .map {
                KeyValuePair(it.key, it.value)
            }).iterator()
    }

    override fun toString(): String {
        return map.toString()
    }

    override fun putAll(from: Map<out Value?, Value?>) {
        return map.putAll(from)
    }

    /**
     * A key that is removed and later put back goes to the end of the iteration order.
     */
    override fun remove(key: Value?): Value? {
        return map.remove(key)
    }

}
