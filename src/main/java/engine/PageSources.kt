package engine

import app.builtins.Value
import app.flow3.toJsString

/** The JS string of this text: another name for [toJsString]. */
fun String.toPageSource(): Value = toJsString()
