/*
 * Defines the object model the builtins work against. A Reader answers own-property lookups with
 * PropertySlots, whose flags govern enumeration and writes. Each slot's PropertyAccessor either
 * stores a plain value or forwards reads and writes to getter and setter functions.
 */
package app.builtins

import app.flow3.EvalContext

/** A JS object: own properties with their flags, and whether new ones may be added. */
interface Reader : Value {

    /** The own properties by key. */
    val properties: ValueMap

    val isExtensible: Boolean

    fun preventExtensions()

    /** The own property [name]'s slot, or null. */
    suspend fun getOwnEntry(name: Value): PropertySlot?

    fun isEnumerable(key: Value, runtime: EvalContext, parent: ParentReference?): Boolean

    /** The own enumerable `[key, value]` pairs. */
    suspend fun getEntries(runtime: EvalContext): List<List<Any?>>

    /** `obj[key] = value`: assigns an existing writable property or adds a new one. */
    suspend fun assignProperty(key: Value, value: Value?, runtime: EvalContext)

    /** Defines own property [key] with the given flags (null leaves a flag unset, which acts as true). */
    suspend fun setProperty(
        key: Value,
        value: PropertyAccessor,
        runtime: EvalContext,
        enumerable: Boolean?,
        writable: Boolean?,
        configurable: Boolean?,
    )

    suspend fun hasOwnProperty(key: Value, runtime: EvalContext): Boolean

    /** The own enumerable property values. */
    suspend fun getOwnValues(runtime: EvalContext): List<Any?>
}

/** A property's storage: [fetch] reads it, [sync] writes it. */
interface PropertyAccessor : Value {
    /**
     * fetch and sync take the scope because an accessor property runs script functions to answer.
     */
    suspend fun fetch(page: EvalContext): Value?

    suspend fun sync(value: Value?, page: EvalContext)
}

/** A plain data property's value. */
class ValueProperty(var value: Value?) : PropertyAccessor {
    /**
     * A data property answers with its stored value, which may be null as well as Undefined.
     */
    override suspend fun fetch(page: EvalContext): Value? = value

    override suspend fun sync(value: Value?, page: EvalContext) {
        // Every write replaces the stored value; writability is the slot's flag and is not checked
        // here.
        this.value = value
    }
}

/** An accessor property: [getter] and [setter] are JS functions, either may be missing. */
class AccessorProperty(val getter: FunctionDescriptor?, val setter: FunctionDescriptor?) : PropertyAccessor {
    /**
     * The getter runs with Undefined as this, not the object the property was read from. A missing
     * getter, or one giving null, reads as Undefined.
     */
    override suspend fun fetch(page: EvalContext): Value? = getter?.call(Undefined, emptyList(), page) ?: Undefined

    override suspend fun sync(value: Value?, page: EvalContext) {
        // Without a setter the write is dropped silently; the value is the setter's only argument.
        setter?.call(Undefined, listOf(value), page)
    }
}

/** An own property: its storage and flags; a null flag is unset and acts as true. */
class PropertySlot(
    val value: PropertyAccessor,
    val configurable: Boolean? = null,
    val enumerable: Boolean? = null,
    val writable: Boolean? = null,
)

/** The object whose property a lookup started from, when it is not the one holding it. */
class ParentReference(val owner: Value)
