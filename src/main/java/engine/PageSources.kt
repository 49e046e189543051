package engine

import app.builtins.Value
import app.flow3.toJsonString

/** The JS string of this text: another name for [toJsonString]. */
fun String.toPageSource(): Value = toJsonString()
