package app.common

import app.builtins.Value
import app.flow3.toJsonNumber

/** The JS number [value]: another name for [toJsonNumber]. */
fun numberValue(value: Number): Value = value.toJsonNumber()
