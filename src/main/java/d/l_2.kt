/*
 * Builds two suspend bodies. One animates toward a new target and reports the value it ended on;
 * the other runs a catch block with its error bound to a name.
 */
package d

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import kotlinx.coroutines.CoroutineScope

/**
 * animateValueAsState's launch for one target ([kind] 5): animates [animatable] to [target] with
 * the spec in [spec] unless it is already headed there, then hands the end value to the listener
 * in [listener], if any.
 */
@Suppress("UNCHECKED_CAST")
fun l_2(
    target: Any?,
    animatable: Animatable<Any?, *>?,
    spec: State<Any?>?,
    listener: State<Any?>?,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    if (target != animatable!!.targetValue) {
        // animateTo suspends until the animation finishes, and the listener is read from its state
        // only afterwards, so the latest listener gets the end value.
        animatable.animateTo(target, spec!!.value as AnimationSpec<Any?>)
        (listener?.value as ((Any?) -> Any?)?)?.invoke(animatable.value)
    }
}

/** A catch clause's body ([kind] 10): binds [name] to [error] in the catch scope, then runs [block]. */
fun l_2(name: String, error: Any?, block: Expr?, completion: Any?, kind: Int): suspend (EvalContext) -> Any? = { scope ->
    scope.setVariable(StringValue(name), error as Value?, EvalScope.Let)
    block!!.execute(scope)
}
