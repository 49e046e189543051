package app.flow3

/** The kind of binding a declaration makes. */
enum class EvalScope {
    /** A `var`: function-scoped, may be declared again. */
    Var,

    /** A `let`: block-scoped. */
    Let,

    /** A `const`: block-scoped and not assignable. */
    Const,

    /** A binding local to the current scope, as a function parameter is. */
    Local,
}
