package engine

import app.builtins.Value

/** The JS string of this text ([app.flow3.toJsString]). */
fun String.toJsString(): Value = app.flow3.ValueConstructors.toJsString(this)
