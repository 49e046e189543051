/*
 * Wraps a MutableMap from Value to PropertySlot and forwards every operation to it without
 * copying, so the wrapper and the map passed in share one set of entries and a change made through
 * either is seen by both.
 */
package app.builtins

class ValueMap(val map: MutableMap<Value, PropertySlot>) : MutableMap<Value, PropertySlot> {

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: Value): Boolean {
        // Keys match by Value.equals, so a NumberValue holding 1 and one holding 1.0 are two
        // separate keys.
        return map.containsKey(key)
    }

    override fun containsValue(value: PropertySlot): Boolean {
        return map.containsValue(value)
    }

    override fun get(key: Value): PropertySlot? {
        return map[key]
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: Value, value: PropertySlot): PropertySlot? {
        return map.put(key, value)
    }

    override fun putAll(from: Map<out Value, PropertySlot>) {
        map.putAll(from)
    }

    override fun remove(key: Value): PropertySlot? {
        return map.remove(key)
    }

    override val size: Int
        get() = map.size

    /**
     * entries, keys and values are the backing map's own views, so removing through them removes
     * from map, and they iterate in whatever order map keeps.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Value, PropertySlot>>
        get() = map.entries

    override val keys: MutableSet<Value>
        get() = map.keys

    override val values: MutableCollection<PropertySlot>
        get() = map.values
}
