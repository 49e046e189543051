/*
 * Wraps a Compose easing curve in an InterpolateFunction so that scripts can use it as a Value.
 */
package app.builtins

import androidx.compose.animation.core.Easing
import app.animation.InterpolateFunction

/** The expressions' interpolation globals (`linear`, `ease`…) by their easing. */
object InterpolationGlobals {
    fun c(easing: Easing): Value = InterpolateFunction(easing)
}
