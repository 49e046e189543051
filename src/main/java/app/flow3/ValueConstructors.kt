package app.flow3

import app.builtins.ArrayObject
import app.builtins.NumberValue2
import app.builtins.StringValue
import app.builtins.Value

/** The JS string [value]. */
fun toPropertyName(value: String): Value = StringValue(value)

/** The JS string of this text. */
fun String.toJsonString(): Value = toPropertyName(this)

/** The JS number of this number. */
fun Number.toJsonNumber(): Value = NumberValue2(toDouble())

/** A JS array of [values]. */
fun toJsonArray(values: List<Value?>): Value = ArrayObject(values.toMutableList())

/** A JS array of these values. */
@JvmName("toJsonArrayOf")
fun List<Value?>.toJsonArray(): Value = toJsonArray(this)

/** The JS value constructors under the names the builtins call them by. */
object JsonComposeUtils {
    fun toJsonString(value: String): Value = toPropertyName(value)

    fun toJsonNumber(value: Number): Value = value.toJsonNumber()

    fun toJsonArray(values: List<*>): Value = app.flow3.toJsonArray(values.map { it as Value? })

    /** Runs [block] in a new scope nested in [ctx], as [script.Blocks.runBlock] does. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> callWithDefaults(
        ctx: EvalContext,
        thisRef: Value? = null,
        function: Boolean = false,
        isolated: Boolean = false,
        strict: Boolean = false,
        block: suspend (EvalContext) -> T,
    ): T = script.Blocks.runBlock(ctx, thisRef, function, isolated, strict, block) as T
}

/** The own enumerable keys of [from]. */
suspend fun invokeWithDefaults(from: Value, ctx: EvalContext): List<Value> =
    (AppHelpers.invokeWithDefaults(from, ctx, 0) as List<*>).map { it as Value }
