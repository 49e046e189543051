/*
 * Models a Lottie trim path ("tm") as an Element of the evaluation runtime: animatable start, end
 * and offset, plus a mode byte. TrimPathShapeSerializer decodes it through the mask constructor,
 * where bits 0x8, 0x10 and 0x20 belong to s, e and o, and 0x38 is their required mask. With seen
 * 0x18 the offset bit is clear, so required is handed a missing offset. enabled comes out true
 * only when bit 0x4 is set and the decoded value is true. As an object value, it delegates the in
 * test to refreshElement and loading to loadElement, and collect hands its animatable values to a
 * State.
 */
package app.model2

import app.animation.AnimatableValue
import app.core.State
import app.loader.loadElement
import app.properties.TrimMode
import app.flow3.EvalContext
import app.runtime.refreshElement
import app.source.NoValue
import app.fentevia.serializers.Mode
import app.fentevia.serializers.required
import kotlinx.serialization.Serializable

@Serializable(with = TrimPathShapeSerializer::class)
class TrimPathShape(
    override val name: String? = null,
    val label: String? = null,
    val enabled: Boolean = false,
    val start: AnimatableValue,
    val end: AnimatableValue,
    val offset: AnimatableValue,
    val mode: TrimMode = TrimMode.Default,
) : Element {

    /**
     * The serializer's constructor: elements whose bit in [seen] is clear take their defaults;
     * start, end and offset ("s", "e", "o") are required.
     */
    constructor(
        seen: Int, name: String?, label: String?, enabled: Boolean, start: AnimatableValue?, end: AnimatableValue?,
        offset: AnimatableValue?, mode: Mode?,
    ) : this(
        if (seen and 0x1 != 0) name else null, if (seen and 0x2 != 0) label else null, seen and 0x4 != 0 && enabled,
        required(seen, 0x8, 0x38, TrimPathShapeSerializer.descriptor, start)!!,
        required(seen, 0x10, 0x38, TrimPathShapeSerializer.descriptor, end)!!,
        required(seen, 0x20, 0x38, TrimPathShapeSerializer.descriptor, offset)!!,
        if (seen and 0x40 != 0) mode!!.value else TrimMode.Default,
    )

    override fun setTag(tag: String) {
    }

    /**
     * The three animatable values go through duplicate(). Name, label, enabled and mode are passed
     * to the new element as they are.
     */
    override fun copy(): Element {
        return TrimPathShape(
            name = this.name,
            label = this.label,
            enabled = this.enabled,
            start = this.start.duplicate(),
            end = this.end.duplicate(),
            offset = this.offset.duplicate(),
            mode = this.mode,
        )
    }

    override val isEmpty: Boolean
        get() = enabled

    override fun attach(contentsBefore: List<Element>, contentsAfter: List<Element>) {
    }

    override fun typeOf(): String {
        return "object"
    }

    /**
     * Only the animatable values are registered with the state; name, label and mode are not.
     */
    override fun collect(state: State) {
        // The three registrations share one State and run in start, end, offset order.
        start.register(state)
        end.register(state)
        offset.register(state)
    }

    /**
     * has answers whether pageSource, used as the property key, is found on this element or its
     * prototypes, via refreshElement.
     */
    override suspend fun has(pageSource: NullableValue, evalContext: EvalContext) = refreshElement(this, pageSource, evalContext)

    /**
     * Reading yields the element itself, while resolving yields NoValue.
     */
    override fun read(runtime: EvalContext): Any = this

    override suspend fun getPrototype(runtime: EvalContext): Any {
        return NoValue
    }

    override suspend fun load(pageSource: NullableValue, evalContext: EvalContext): Any? {

        return loadElement(this, pageSource, evalContext)
    }

    /**
     * Returns true without writing anything to the page source.
     */
    override suspend fun delete(pageSource: NullableValue, evalContext: EvalContext): Any {
        return true
    }

    override suspend fun ownKeys(evalContext: EvalContext, read: Boolean) {
    }

}
