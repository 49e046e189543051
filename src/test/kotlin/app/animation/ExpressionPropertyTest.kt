/*
 * Evaluates expression-driven animatable properties at chosen frames and compares the numbers.
 * Every test runs against one composition of frames 10 to 70 at 30 fps, and state builds an
 * AnimationState at a given frame whose factory wraps a context and state into a
 * ContextBoundStateHolder. The frames are picked so that expression time, frame over frame rate,
 * lands on whole or half seconds.
 */
package app.animation

import app.builtins.NumberValue
import app.fentevia.values.AnimatablePoint
import app.fentevia.values.AnimatableValue
import app.fentevia.values.AnimatableValueSerializer
import app.fentevia.values.Keyframe
import app.model.NamedNode
import app.model2.TrimPathShape
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import model.AnimationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * On Robolectric: wiggle's kotlin.random asks android.os.Build for the SDK level, which outside
 * Robolectric fails and breaks every later Robolectric test in the run.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressionPropertyTest {

    /**
     * Sixty frames at 30 fps make one run last 2 s.
     */
    private val composition = AnimationComposition(AnimationData(frameRate = 30f, startFrame = 10f, endFrame = 70f, width = 100f, height = 100f))

    private fun state(frame: Float) = model.AnimationState(
        composition, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), frame, null, null, EmptyCoroutineContext,
        { context: Any?, state: Any? -> ContextBoundStateHolder(ContextBoundState(context as CoroutineContext, state as model.AnimationState)) },
    )

    @Test
    fun metricsDurationIsTheFrameRangeOverTheFrameRate() {
        // (70 - 10) / 30 = 2.
        assertEquals(2f, composition.metrics.scale, 0f)
        assertEquals(1f / 3f, composition.metrics.frameRatio, 1e-6f)
    }

    @Test
    fun expressionTakesTheKeyframedValue() {
        val keyframes = listOf(Keyframe(0f, 0f, null, null, null, false), Keyframe(10f, 100f, null, null, null, false))
        val property = AnimatableValue(null, keyframes, "value + 10")
        // Frame 5 is halfway between the keyframes at 0 and 10, so value is 50 and the expression
        // adds 10; at frame 10 it is 100 + 10.
        assertEquals(60f, property.valueAt(state(5f))!!, 1e-4f)
        assertEquals(110f, property.valueAt(state(10f))!!, 1e-4f)
    }

    @Test
    fun expressionFromJsonUsesTimeAndTheGlobals() {
        val property = Json.decodeFromString(AnimatableValueSerializer, """{"a":0,"k":7,"x":"linear(time, 0, 1, 0, 100)"}""")
        // time is the frame over the frame rate: frame 15 gives 0.5 s, which linear maps to 50;
        // frame 45 gives 1.5 s, beyond the input range, so it holds at 100.
        assertEquals(50f, property.valueAt(state(15f))!!, 1e-4f)
        assertEquals(100f, property.valueAt(state(45f))!!, 1e-4f)
        val eased = AnimatableValue(3f, expression = "clamp(ease(time, 0, 1, 0, 10), 0, 4) + add(1, 2)")
        // At frame 30, time is 1, so ease gives 10, clamp cuts it to 4, and add(1, 2) brings the
        // total to 7.
        assertEquals(7f, eased.valueAt(state(30f))!!, 1e-4f)
    }

    @Test
    fun wiggleStartsAtTheValueAndStaysWithinItsAmplitude() {
        val property = AnimatableValue(50f, expression = "wiggle(2, 10)")
        val drawn = state(30f)
        // At the starting frame wiggle returns the property's value exactly.
        assertEquals(50f, property.valueAt(drawn)!!, 0f)
        drawn.e += 7.5f // a quarter second: half of the first octave's period
        val moved = property.valueAt(drawn)!!
        // Only asks for a change that stays within 45..55.
        assert(moved in 45f..55f && moved != 50f) { moved }
    }

    @Test
    fun pointExpressionAndNamedNodeComponent() {
        val point = AnimatablePoint(listOf(1f, 2f), expression = "mul(value, timeToFrames())")
        // At frame 30 timeToFrames() gives 30, so [1, 2] scales to [30, 60].
        assertEquals(listOf(30f, 60f), point.valueAt(state(30f)))
        // Arrays interpolate item by item, cut to the shorter one.
        val moved = AnimatablePoint(listOf(0f, 0f), expression = "linear(time, 0, 2, [0, 10, 20], [10, 20])")
        // Time 1 s is halfway through 0..2, so the pairs 0 to 10 and 10 to 20 land at 5 and 15.
        assertEquals(listOf(5f, 15f), moved.valueAt(state(30f)))
        val node = NamedNode(point)
        val runtime = ContextBoundState(EmptyCoroutineContext, state(60f))
        // At frame 60 time is 2 s, so the point is [2 × 60, ...] in general [1, 2] × 60 = [60,
        // 120], and component 1 is 120.
        val y = runBlocking { node.invoke(listOf(NumberValue(1)), runtime) } as NumberValue
        assertEquals(120.0, y.value.toDouble(), 1e-4)
    }

    @Test
    fun trimPathDecodesThroughItsSerializer() {
        val json = Json { ignoreUnknownKeys = true }
        val element = json.decodeFromString(TrimPathShape.serializer(), """{"s":{"a":0,"k":10},"e":{"a":0,"k":90},"o":{"a":0,"k":0},"nm":"Trim"}""")
        assertEquals(10f, element.start.value!!, 0f)
        // With no m field in the JSON the mode still decodes, to 1.
        assertEquals(1.toByte(), element.mode)
        assertEquals(false, element.isEmpty)
        // A trim path with only s fails with MissingFieldException, so at least one of the omitted
        // fields is required.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(TrimPathShape.serializer(), """{"s":{"a":0,"k":10}}""") }
    }
}
