// Stand-ins for Compose UI's Android platform internals that SuspendLambdaGroup uses and desktop
// Compose does not have: the InfiniteAnimationPolicy key (y1_2), the collectors of platform flows
// (y2_2), the text-input session (z1_2) and its node's owner state (AndroidNode.b), the accessibility
// manager holder (g_2/h_2, b1_2 = getRecommendedTimeoutMillis) and an awaiting helper (i2).
package platform

import android.view.accessibility.AccessibilityManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import coroutines.callSuspend

/** The InfiniteAnimationPolicy context key. */
object y1_2 {
    /**
     * This is a new key of its own, so lookups with it never find an element keyed by Compose's
     * InfiniteAnimationPolicy.Key.
     */
    @JvmField
    val a: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

/** A collector that hands each value to [target] (a Function1 when it is one). */
class y2_2(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as? (Any?) -> Any?)?.invoke(value)
    }
}

/** A platform text-input session. */
open class z1_2

/** The text-input state of a node's owner: [d] starts input. */
class TextInputState {
    @JvmField
    var started = false

    fun d() {
        started = true
    }
}

/** A text-input node's owner: its state [a] and the pending request [b]. */
class TextInputOwner(@JvmField val a: TextInputState, @JvmField val b: AtomicReference<Any?>)

/** An accessibility manager holder. */
open class g_2

class h_2(@JvmField val a: AccessibilityManager) : g_2()

object b1_2 {
    /** AccessibilityManager.getRecommendedTimeoutMillis(original, flags). */
    @JvmStatic
    fun a(manager: AccessibilityManager, original: Int, flags: Int): Int = manager.getRecommendedTimeoutMillis(original, flags)
}

object i2 {
    /** Waits for [handler] on [dispatcher] until cancelled. */
    @JvmStatic
    fun a(handler: Any?, dispatcher: Any?, continuation: Continuation<Any?>): Any? = continuation.callSuspend { awaitCancellation() }
}
