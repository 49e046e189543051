package app.common

import app.builtins.Value
import app.flow3.toJsNumber

/** The JS number [value]: another name for [toJsNumber]. */
fun numberValue(value: Number): Value = value.toJsNumber()
