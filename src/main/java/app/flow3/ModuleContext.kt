package app.flow3

/** The scope of a module: the only scope from which `export` may declare. */
interface ModuleContext : EvalContext
