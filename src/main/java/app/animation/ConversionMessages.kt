package app.animation

import kotlin.reflect.KClass

/** The message of a failed conversion: [prefix], [value], [infix] and [type]'s simple name. */
fun cannotConvertToType(prefix: String, value: Any?, infix: String, type: KClass<*>): String =
    "$prefix$value$infix${type.simpleName}"
