package interp

/** A script function's parameter: its [name] and [default] (none when null). */
class Parameter(val name: String, val default: interp.DefaultValue?)
