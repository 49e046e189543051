/*
 * Builds a ScriptObject from a map of any types by casting it unchecked to Map<Value, Value>; no
 * entry is checked here.
 */
package app.builtins

/** A plain object named [name] with [properties], given as a map of any key and value types. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ScriptObject(name: String = "Object", properties: Map<*, *>): ScriptObject {
    val typed = properties as Map<Value, Value>
    return ScriptObject(name, typed)
}
