package app.kotlin.results

import app.builtins.FunctionDescriptor
import app.builtins.JsDate
import app.builtins.NumberValue
import app.builtins.ParsedPath
import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value
import app.builtins.thisDate
import app.flow3.EvalContext

/** What the Date getters ([app.builtins.DateTimeFunction]) start each body with. */
object DateStringHelpers {
    /** Throws the failure [result] carries; a value or a successful Result passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow() else ResultKt.throwOnFailure(result)
    }

    /** The Date the method was called on (`this`); a TypeError for any other value. */
    fun asJsDate(runtime: EvalContext): JsDate = runtime.thisDate()

    /**
     * `text.substring(start, end)` with [args] as its arguments: each index is cut to 0..length
     * (NaN as 0, a missing end as the length) and the smaller one is the start.
     */
    @JvmStatic
    suspend fun substringAsync(text: CharSequence, ctx: EvalContext, args: List<Value?>): Value {
        suspend fun index(arg: Value?, default: Int): Int {
            if (arg == Undefined) return default
            val number = ctx.toNumber(arg).toDouble()
            return if (number.isNaN()) 0 else number.coerceIn(0.0, text.length.toDouble()).toInt()
        }
        val start = index(args.getOrNull(0) ?: Undefined, 0)
        val end = index(args.getOrNull(1) ?: Undefined, text.length)
        return StringValue(text.substring(minOf(start, end), maxOf(start, end)))
    }

    /**
     * `text.replace(pattern, replacement)` with [args] as its arguments; [all] replaces every
     * match (`replaceAll`), otherwise the first only. A RegExp pattern matches by its regex,
     * any other by its text. A function replacement is called with the match, its groups, the
     * index and the text, and its result's text is put in; a string one may name `$&`, `$1`…`$9`
     * and `$$`.
     */
    @JvmStatic
    suspend fun replaceAsync(text: CharSequence, all: Boolean, ctx: EvalContext, args: List<Value?>): Value {
        val pattern = args.getOrNull(0) ?: Undefined
        val regex = (pattern as? ParsedPath)?.regex ?: Regex(Regex.escape(ctx.toText(pattern)))
        val replacement = args.getOrNull(1) ?: Undefined
        val matches = if (all) regex.findAll(text).toList() else listOfNotNull(regex.find(text))
        val out = StringBuilder()
        var last = 0
        for (match in matches) {
            out.append(text, last, match.range.first)
            if (replacement is FunctionDescriptor) {
                val groups = match.groupValues.map { StringValue(it) }
                val result = replacement.call(groups + NumberValue(match.range.first.toDouble()) + StringValue(text.toString()), ctx)
                out.append(ctx.toText(result))
            } else {
                val template = ctx.toText(replacement)
                var i = 0
                while (i < template.length) {
                    val next = template.getOrNull(i + 1)
                    when {
                        template[i] != '$' || next == null -> out.append(template[i])
                        next == '$' -> { out.append('$'); i++ }
                        next == '&' -> { out.append(match.value); i++ }
                        next in '1'..'9' && next - '0' < match.groupValues.size -> { out.append(match.groupValues[next - '0']); i++ }
                        else -> out.append('$')
                    }
                    i++
                }
            }
            last = match.range.last + 1
        }
        out.append(text, last, text.length)
        return StringValue(out.toString())
    }
}
