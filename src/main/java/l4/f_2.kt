package l4

/** Where a route argument goes (navigation's RouteBuilder.ParamType, private in the library). */
enum class f_2 {
    PATH,
    QUERY
}
