/*
 * Marks whether a route argument goes into the path or into the query.
 */
package navigation

/** Where a route argument goes (navigation's RouteBuilder.ParamType, private in the library). */
enum class ParamType {
    PATH,
    QUERY
}
