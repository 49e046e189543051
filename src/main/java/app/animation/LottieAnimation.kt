/*
 * Connects a Lottie composition to Compose in three steps. rememberLottieComposition fills a
 * holder from the JSON through the shared cache. animateLottieCompositionAsState moves a
 * PlaybackController's progress frame by frame. rememberLottiePainter builds a painter that reads
 * that progress through a lambda. LottieAnimation chains the three, and an image is drawn only
 * once both the composition and its painter exist.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.rememberTextMeasurer
import kotlinx.coroutines.Dispatchers

/** Parsed compositions by their JSON, shared by every screen. */
internal val compositionCache = LruCache<String, Any>()

/**
 * Loads a composition ([CoroutineBlock] variant 0): [load] gives the JSON (AnimationLoader), which
 * is parsed off the main thread once per text (then taken from the cache). The holder gets the
 * composition, or a [LoadException] when loading or parsing fails.
 */
@Composable
fun rememberLottieComposition(key: Any?, load: suspend () -> JsonString): LottieCompositionHolder {
    // A new key makes a new holder, and the effect below is keyed on that holder, so the load
    // starts again; an unchanged key keeps the loaded composition across recompositions.
    val holder = remember(key) { LottieCompositionHolder() }
    LaunchedEffect(holder) {
        // The block runs in the effect's own scope, so a load still in progress is cancelled when
        // the composable leaves or the key changes.
        CoroutineBlock(Dispatchers.Default, holder, load, compositionCache, 0)(this)
    }
    return holder
}

/**
 * Plays [composition] [iterations] times (Int.MAX_VALUE: forever) at [speed], from its start;
 * the returned animatable's progress moves with the frames.
 */
@Composable
fun animateLottieCompositionAsState(composition: AnimationComposition?, iterations: Int = 1, speed: Float = 1f): PlaybackController {
    val controller = remember { PlaybackController() }
    val playing = remember { mutableStateOf(false) }
    LaunchedEffect(composition, iterations, speed) {
        if (composition == null) return@LaunchedEffect
        // This is set before the frame coroutine starts because onFrame does nothing to the
        // progress until the controller holds a composition.
        controller.composition = composition
        AnimationFrameCoroutine(controller, composition, iterations, speed, playing)(this)
    }
    return controller
}

/** The painter of [composition] at the frame that [progress] (0..1) names; null until built. */
@Composable
fun rememberLottiePainter(composition: AnimationComposition?, progress: () -> Float): State<CompositionPainter?> {
    val textMeasurer = rememberTextMeasurer()
    val scope = rememberCoroutineScope()
    // The painter job reads progress through this updated state, so a new lambda reaches it
    // without restarting produceState, which restarts only when the composition changes.
    val progressState = rememberUpdatedState(progress)
    // MultiInvoker2 kind 0 makes the expressions engine of each drawn state.
    return produceState<CompositionPainter?>(null, composition) {
        DataLoadJob(composition, Dispatchers.Default, scope, textMeasurer, MultiInvoker2(0), progressState)(this)
    }
}

/** Shows the animation that [load] gives (AnimationLoader), playing forever. */
@Composable
fun LottieAnimation(key: String, load: suspend () -> JsonString, modifier: Modifier = Modifier) {
    val holder = rememberLottieComposition(key, load)
    val composition = holder.value
    val controller = animateLottieCompositionAsState(composition, Int.MAX_VALUE)
    val painter by rememberLottiePainter(composition) { controller.progress }
    painter?.let { Image(it, contentDescription = null, modifier = modifier) }
}
