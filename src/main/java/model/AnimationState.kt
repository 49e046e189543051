/*
 * Holds what drawing a composition needs, exposes the canvas width and height of AnimationData as
 * b and c, and keeps the one Lottie Json.
 */
package model

import app.animation.AnimationComposition
import kotlinx.serialization.json.Json

val AnimationData.b: Float get() = width

val AnimationData.c: Float get() = height

/** The Lottie Json (DefaultFactory id 15: the app's serializers module), made on first use. */
object LottieJson {
    /**
     * Built on the first read and reused after that. The factory result is cast to Json, so a
     * factory that returns anything else throws ClassCastException at that point.
     */
    val json: Lazy<Json> = lazy { app.defaults.DefaultFactory(15)() as Json }
}

/**
 * What a composition is drawn with: its [composition], assets by id, fonts, text measurer, root
 * layer, coroutine context and expressions-engine factory, and [e], the frame being drawn.
 */
class AnimationState(
    val composition: AnimationComposition,
    val assetsById: Map<Any?, Any?>,
    val fonts: Map<*, *>,
    var e: Float,
    val textMeasurer: Any?,
    val layer: Any?,
    val coroutineContext: kotlin.coroutines.CoroutineContext,
    val expressionsFactory: Any?,
)
