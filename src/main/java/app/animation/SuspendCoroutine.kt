/*
 * Gives both kinds one suspend entry that takes a single argument. Kind 0 hands the caller's
 * continuation straight to the stored three-argument function. Kind 1 starts every font load with
 * async before awaiting any of them, so the loads run side by side.
 */
package app.animation

import functions.SuspendFunction3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import loading.AssetLoader

/**
 * A suspend block, one of two [kind]s. Kind 0 is the block a native JS function call runs in its
 * new scope: the body [first] with the scope and the arguments [second] (for a bound function, its
 * bound arguments first). Kind 1 loads the fonts of the composition [first] with the font loader
 * [second], each in its own child coroutine of the scope, and gives them by asset id; a font the
 * loader can't find is left out. The completion [third] of the lambda this stood for is unused.
 */
class SuspendCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    constructor(body: SuspendFunction3, arguments: List<*>, completion: Continuation<*>?) : this(body, arguments, completion, 0)

    override suspend fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // The caller's continuation is passed on unchanged, so the function can either return
            // a value at once or return the suspension marker and resume the caller later.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                (first as SuspendFunction3).invoke(p1, second, continuation)
            }
        }
        val scope = p1 as CoroutineScope
        val loader = second as AssetLoader
        val loads = (first as AnimationComposition).animation.assetItems.map { font ->
            font.id to scope.async { loader.load(font) }
        }
        // Loads are awaited in asset order, and a load that throws makes its await rethrow, which
        // ends the whole map.
        return loads.mapNotNull { (id, load) -> load.await()?.let { id to it } }.toMap()
    }
}
