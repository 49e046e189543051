/*
 * Builds the suspend lambdas that other code runs as coroutine bodies: a draggable node's pointer
 * handling, an animated scroll into view, and two deferred calls. Each factory only captures its
 * arguments, and nothing runs until the caller invokes the returned block. The two ScopedBlock
 * overloads, and likewise the two DeferredBlock ones, are told apart by their parameter lists
 * alone.
 */
package blocks

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.builtins.FunctionDescriptor
import app.flow3.EvalContext
import drag.DragHandler
import drag.DragState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import scrolling.ScrollNode
import scrolling.ScrollRequest
import scrolling.ScrollTarget

/**
 * The coroutineScope body of a draggable node: runs [block] with the scope, then [handler]'s drag
 * detection in [pointerScope] reporting to [state].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ScopedBlock(
    pointerScope: PointerInputScope,
    block: (Any?) -> Any?,
    handler: DragHandler,
    state: DragState,
    completion: Any?,
): suspend CoroutineScope.() -> Any? = {
    block(this)
    handler.detect(pointerScope, state)
}

/**
 * The scroll block of a scroll into view: animates [target]'s distance with [request]'s spec,
 * scrolling by each step, while [job] is active.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScopedBlock(
    request: ScrollRequest,
    node: ScrollNode,
    target: ScrollTarget,
    job: Job,
    completion: Any?,
    kind: Int,
): suspend ScrollScope.() -> Unit = {
    var scrolled = 0f
    animate(0f, target.distance(), animationSpec = request.spec) { value, _ ->
        job.ensureActive()
        // scrollBy returns what was actually consumed, and adding that rather than the requested
        // step means a partly taken step is asked for again. E.g. at value 40 with scrolled 30, it
        // asks 10 and 6 is consumed, so scrolled becomes 36 and value 55 then asks 19.
        scrolled += scrollBy(value - scrolled)
    }
}

/** The block run with the loaded [classifier]: [block] is a suspend lambda (value, continuation). */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DeferredBlock(classifier: Any?, block: (Any?, Any?) -> Any?, completion: Any?): suspend CoroutineScope.() -> Any? =
    { (block as suspend (Any?) -> Any?)(classifier) }

/** The body of a call of [function] in the scope made for it: the function's body run with no arguments. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeferredBlock(function: FunctionDescriptor, completion: Any?, kind: Int): suspend (EvalContext) -> Any? =
    { ctx -> function.handle(emptyList(), ctx) }
