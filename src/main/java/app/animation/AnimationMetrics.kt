/*
 * Exposes range metrics of either an animation composition or a range record as a script object.
 * The constructor used fixes `kind` and `source`, and every getter branches on `kind` before
 * casting `source`, so the two must always agree. The object protocol methods hand off to shared
 * default operations, apart from a fixed `true` for delete, an undefined prototype and returning
 * itself on read.
 */
package app.animation

import common.Operations
import metrics.RangeInfo
import app.dispatch2.ValueProducer
import app.flow3.Awaiter
import app.flow3.EvalContext
import script.Operators
import app.builtins.Value
import app.builtins.Undefined as EmptyValue
/**
 * Script value exposing range metrics of either an [AnimationComposition]
 * (kind 0) or a [RangeInfo] (kind 1).
 */
class AnimationMetrics private constructor(
    val kind: Int,
    val source: Any,
    val lazyMetrics: Lazy<*>
) : Value {

    /**
     * Range records get kind 1, and their lazy metrics come from a producer built with selector
     * 29.
     */
    constructor(metrics: RangeInfo) : this(1, metrics, Awaiter.lazyValue(ValueProducer(metrics, 29)))

    /**
     * Compositions get kind 0 and use producer selector 2. `AnimationComposition` builds one of
     * these for itself during construction.
     */
    constructor(animation: AnimationComposition) : this(0, animation, Awaiter.lazyValue(ValueProducer(animation, 2)))

    val scale: Float
        get() {
            when (kind) {
                0 -> {
                    val src = (source as AnimationComposition).animation
                    // Gives the span in seconds. For example, frames 0 to 60 at 30 frames per
                    // second give 2.0.
                    return (src.endFrame - src.startFrame) / src.frameRate
                }
                else -> {
                    val metrics = source as RangeInfo
                    val fMin = metrics.rangeStart
                    // Stays 0 when either bound is null.
                    var result: Float = 0.0f
                    if (fMin != null) {
                        val minVal = fMin.toFloat()
                        val fMax = metrics.rangeEnd
                        if (fMax != null) {
                            val range = fMax.toFloat() - minVal
                            // A zero span becomes null and then falls back to 0. For example,
                            // bounds 10 and 10 give 0.0 rather than a zero that callers might
                            // divide by.
                            val nonZero = if (range != 0.0f) range else null
                            result = nonZero ?: 0.0f
                        }
                    }
                    return result
                }
            }
        }

    val layers: List<*>
        get() {
            when (kind) {
                0 -> {
                    val composition = source as AnimationComposition
                    return composition.animation.items
                }
                else -> {
                    val metrics = source as RangeInfo
                    val list = metrics.items
                    // A null item list becomes an empty list, so callers never see null.
                    return list ?: emptyList<Any?>()
                }
            }
        }

    val frameRatio: Float
        get() {
            when (kind) {
                0 -> {
                    val data = (source as AnimationComposition).animation
                    // The start offset in seconds. For example, start frame 15 at 30 frames per
                    // second gives 0.5.
                    return data.startFrame / data.frameRate
                }
                else -> {
                    val scaleFactor = scale
                    val metrics = source as RangeInfo
                    val value = metrics.position
                    // Guards the division against a zero scale or a missing position. For example,
                    // position 5 with scale 2 gives 2.5, while scale 0 gives 0 instead of
                    // infinity.
                    return if (scaleFactor == 0.0f || value == null) 0.0f
                        else value.toFloat() / scaleFactor
                }
            }
        }

    override suspend fun load(pageSource: Value?, evalContext: EvalContext): Any? {
        return Operations.defaultLoad(this, pageSource, evalContext)
    }

    override suspend fun delete(pageSource: Value?, evalContext: EvalContext): Any? {
        // Reports success without removing anything.
        return true
    }

    override suspend fun has(pageSource: Value?, evalContext: EvalContext): Any? {
        return Operators.defaultRefresh(this, pageSource, evalContext)
    }

    override suspend fun ownKeys(evalContext: EvalContext, flag: Boolean): Any? {
        return Operations.defaultApply(evalContext)
    }

    override suspend fun getPrototype(evalContext: EvalContext): Any? {
        return EmptyValue
    }

    override fun typeOf(): String = "object"

    override fun read(evalContext: EvalContext): Any {
        return this
    }
}
