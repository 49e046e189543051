// Stands in for Compose's Animatable as the merged lambdas hold it: with a target state, the current
// value and a static animateTo (Animatable has no companion to hang that on).
package animation.animatable

import coroutines.callSuspend
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** [animatable] with its target as a state. */
class AnimatableValue(@JvmField val animatable: Animatable<Any?, AnimationVector>) {
    val targetValueState: State<Any?> = derivedStateOf { animatable.targetValue }

    fun currentValue(): Any? = animatable.value

    companion object {
        /** animateTo(target, spec) with the caller's continuation passed by hand. */
        fun animateTo(value: AnimatableValue, target: Any?, spec: AnimationSpec<Any?>, continuation: coroutines.Continuation): Any? =
            continuation.callSuspend { value.animatable.animateTo(target, spec) }
    }
}
