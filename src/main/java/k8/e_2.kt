package k8

/** The stdlib's two-argument function type, of any types. */
typealias e_2 = kotlin.Function2<*, *, *>
