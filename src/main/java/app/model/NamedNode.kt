/*
 * Defines a serializable node whose value is an Expression, stored under the short keys v, nm, mn
 * and ix and registered under the serial name "3". Most behaviour is handed to shared helpers
 * (NodeDefaults, ComposeUtils, AppHelpers) or fixed: the node always reports type "object", treats
 * itself as truthy and has Undefined as its empty value. Only invoke reads the value directly,
 * indexing into the list the expression resolves to.
 */
package app.model

import app.animation.Expression
import app.builtins.ComposeUtils
import app.builtins.Undefined
import app.core.EvalState
import app.core.SerialAnnotation
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.math.MathFunctions
import app.nodes.NodeDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("3")
@SerialAnnotation(5)
class NamedNode(
    @SerialName("v")
    override val value: Expression? = null,
    @SerialName("nm")
    override val name: String? = null,
    @SerialName("mn")
    override val label: String? = null,
    @SerialName("ix")
    override val index: Int? = null
) : Node<Expression> {
    override suspend fun evaluate(input: NullableValue<Any?>, runtime: EvalContext): Any? {
        return NodeDefaults.evaluateDefault(this, input, runtime)
    }

    override fun getTypeName(): String {
        return "object"
    }

    override suspend fun getEmpty(runtime: EvalContext): Any? {
        return Undefined
    }

    override suspend fun isTruthy(input: NullableValue<Any?>, runtime: EvalContext): Any? {
        return true
    }

    /**
     * Returns Undefined when there are no arguments, when the value is null or resolves to null,
     * or when the index falls outside the list. The first argument must evaluate to a Number and
     * is truncated by toInt. For example, with the list [0.5, 1.0], an argument of 1.9 picks 1.0,
     * while 2.7 becomes index 2 and yields Undefined.
     */
    override suspend fun invoke(args: List<NullableValue<Any?>>, runtime: EvalContext): Any? {
        if (args.isEmpty()) return Undefined
        // The value resolves to a list of floats that is indexed by the first argument
        val animValues = value?.lookup(MathFunctions.toMathObject(runtime)) as List<Float>? ?: return Undefined
        val indexValue = runtime.evaluate(args[0])
        val idx = (indexValue as Number).toInt()
        val floatVal = animValues.getOrNull(idx) ?: return Undefined
        return MathFunctions.floatToValue(floatVal, runtime) ?: Undefined
    }

    override suspend fun callFunction(
        input: NullableValue<Any?>,
        args: List<NullableValue<Any?>>,
        runtime: EvalContext
    ): Any {
        return ComposeUtils.evaluateSuspend(this, input, args, runtime)
    }

    override fun bindArgs(input: NullableValue<Any?>, args: List<NullableValue<Any?>>): Any? {
        return this
    }

    override suspend fun evaluateSpread(input: NullableValue<Any?>, runtime: EvalContext): Any? {
        return AppHelpers.isNotUndefined(this, input, runtime)
    }

    override fun toRuntime(runtime: EvalContext): Any? {
        return this
    }

    /**
     * The value goes through deepCopy, while the immutable name, label and index are passed
     * unchanged.
     */
    override fun copy(): Node<Expression> = NamedNode(
        value = value?.deepCopy(),
        name = name,
        label = label,
        index = index
    )

    override fun applyState(state: EvalState) {
        value?.applyState(state)
    }

    override suspend fun validate(runtime: EvalContext, strict: Boolean): List<Nothing> {
        return emptyList()
    }
}
