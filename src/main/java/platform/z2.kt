/*
 * Adapts Compose state and a system setting for animation timing. MotionDurationScaleImpl reports
 * whatever float is in its state, and h writes that state, so a new scale takes effect on the next
 * read without replacing the scale object. The animator duration scale is read once from global
 * settings into a StateFlow.
 */
package platform

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The window recomposer's lifecycle observer. */
typealias z2 = LifecycleEventObserver

/** removeObserver */
fun Lifecycle.b(observer: LifecycleObserver?) = removeObserver(observer!!)

/** A MotionDurationScale whose factor is the state [a_3]. */
class MotionDurationScaleImpl : MotionDurationScale {
    @JvmField
    val a_3: MutableFloatState = mutableFloatStateOf(1f)

    // Read through on every access with nothing cached; it starts at 1, which leaves durations
    // unscaled.
    override val scaleFactor: Float get() = a_3.floatValue
}

/** MutableFloatState's floatValue setter. */
fun MutableFloatState.h(value: Float) {
    floatValue = value
}

/** The animation scale of a context. */
object AnimationScale {
    /**
     * The system's animator duration scale ("Animator duration scale" in the developer settings),
     * 1 when unset. The value is read once; a later change of the setting is not followed.
     */
    @JvmStatic
    fun a(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}
