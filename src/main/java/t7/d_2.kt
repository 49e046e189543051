package t7

/** A script function's parameter: its [name] and [default] (none when null). */
class d_2(val name: String, val default: interp.DefaultValue?)
