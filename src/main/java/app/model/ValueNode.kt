/*
 * Defines a serializable node holding an AnimatableValue under the same short keys v, nm, mn and
 * ix as NamedNode. Because the class has no @SerialName of its own, kotlinx.serialization uses its
 * fully qualified class name as the serial name. Evaluation, invocation and function calls are
 * handed to NodeDefaults, ComposeUtils and AppHelpers. The node always reports type "object", is
 * truthy and has Undefined as its empty value.
 */
package app.model

import app.animation.AnimatableValue
import app.builtins.ComposeUtils
import app.builtins.Undefined
import app.core.EvalState
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.nodes.NodeDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ValueNode(
    @SerialName("v")
    override val value: AnimatableValue? = null,
    @SerialName("nm")
    override val name: String? = null,
    @SerialName("mn")
    override val label: String? = null,
    @SerialName("ix")
    override val index: Int? = null
) : Node<AnimatableValue> {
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

    override suspend fun invoke(args: List<NullableValue<Any?>>, runtime: EvalContext): Any? {
        return NodeDefaults.invokeDefault(this, args, runtime)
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
     * The let block runs even when the value is null, so a ValueNode is always returned, holding a
     * null value in that case. Name, label and index are immutable and are passed unchanged.
     */
    override fun copy(): Node<AnimatableValue> {
        return value?.deepCopy().let { copiedValue ->
            ValueNode(
                value = copiedValue,
                name = name,
                label = label,
                index = index
            )
        }
    }

    /**
     * Only the value receives the state, so a node with a null value ignores it.
     */
    override fun applyState(state: EvalState) {
        value?.applyState(state)
    }

    override suspend fun validate(runtime: EvalContext, strict: Boolean): List<Nothing> {
        return emptyList()
    }
}
