package lambdas

/** The stdlib's two-argument function type, of any types. */
typealias AnyFunction2 = kotlin.Function2<*, *, *>
