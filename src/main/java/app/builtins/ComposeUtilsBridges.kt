package app.builtins

import app.flow3.CallableOps
import app.flow3.EvalContext
import format.FormatBuilder
import format.core.FormatListBuilder
import format.core.FormatPart

/** `bind`: this callable with [thisArg] as `this` and [values] before its own arguments. */
fun CallableOps.resolve(thisArg: Value?, values: List<Any?>): Any? = bindArguments(thisArg, values)

/** Calls this callable with [arguments] (`this` is the bound one, or none). */
suspend fun CallableOps.call(arguments: List<*>, ctx: EvalContext): Any? = invokeWithArguments(arguments, ctx)

/** The list a format builder appends its steps to. */
fun FormatBuilder.actualBuilder(): FormatListBuilder = formatList

/** The steps appended so far. */
val FormatListBuilder.formats: List<FormatPart> get() = items
