/*
 * Assembles a route string: a path that starts from the serial name, followed by query pairs.
 */
package navigation

import kotlinx.serialization.KSerializer

/**
 * Builds a route from a serializable destination (navigation's RouteBuilder, whose members are
 * private in the library): [c] is the path, the serial name of [a] followed by one "/value" per path
 * argument; [c] with a name and value adds a query pair.
 */
class RouteBuilder<T>(@JvmField val a: KSerializer<T>) {
    @JvmField
    var c: String = a.descriptor.serialName

    private var query = ""

    fun c(name: String, value: String) {
        // The first pair opens with ? and later ones with &, so adding a=1 and then b=2 gives
        // ?a=1&b=2. Names and values go in exactly as given, without encoding.
        query += (if (query.isEmpty()) "?" else "&") + name + "=" + value
    }

    /** The route: the path, then the query pairs in the order added. */
    fun build(): String = c + query
}
