package app.screens

import r0.r3_2
import r0.s5_2
import r0.x5_2
import r0.y5_2
import app.resource.strings.DialogStringResources

/**
 * Composable body picked by branch: 0 draws one sized field, any other value draws a header, a
 * text field and an optional error line. For branch 0 valueState must hold a v2.x_2, and for other
 * branches a String. enabledState must hold a Boolean. Any mismatch throws ClassCastException at
 * the cast.
 */
class LoginFormContent(
    val valueState: u0.x0_2<*>,
    val enabledState: u0.x0_2<*>,
    val branch: Int
) : (u0.r_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: u0.r_2, rawValue: Int) {
        // N gets bit 0 of rawValue and a flag from bits 0 and 1. For rawValue 2 the flag is false,
        // and for rawValue 3 it is true.
        when (branch) {
            0 -> {
                // skip the group when nothing changed
                if (composer.N(rawValue and 1, (rawValue and 3) != 2)) {
                    val contentValue = valueState.value as v2.x_2
                    val isEnabled = enabledState.value as Boolean
                    val constrained = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.m(g1.o_2.a, 330f),
                        68f
                    )
                    // The callback is built only when K() returns the u0.n_2.a marker. Any other
                    // value K() returns is cast and used, so it must be a (v2.x_2) -> Unit.
                    var onValueUpdate = composer.K()
                    if (onValueUpdate == u0.n_2.a) {
                        onValueUpdate = c0.u_2(valueState, 13)
                        composer.f0(onValueUpdate)
                    }
                    r3_2.b(
                        contentValue, onValueUpdate as (v2.x_2) -> Unit, constrained, isEnabled, null,
                        SettingsFormSlots.dialogFieldLabel, null, null, null, 0, 0, null, null, composer, 1573296
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                if (composer.N(rawValue and 1, (rawValue and 3) != 2)) {
                    val columnPolicy = v.q_2.a(v.i_2.c, g1.c_2.q, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val base = g1.o_2.a
                    val columnModifier = g1.a_2.c(base, composer)
                    val factory = f2.h_2.b
                    // emit the column node
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    u0.b_2.w(columnPolicy, f2.h_2.e, composer)
                    u0.b_2.w(localMap, f2.h_2.d, composer)
                    val setKeyHash = f2.h_2.f
                    // The key hash is passed on only when S is true or K() returns a different
                    // hash. An unchanged hash skips the call.
                    if (composer.S || composer.K() != keyHash) {
                        a7.f_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    u0.b_2.w(columnModifier, f2.h_2.c, composer)
                    s5_2.b(
                        q9.b_2.M(DialogStringResources.fieldHeader.value, composer), null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 262142
                    )
                    v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, 8f), composer)
                    val text = valueState.value as String
                    val transformation = v2.r_2()
                    val showError = enabledState.value as Boolean
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    var onValueUpdate = composer.K()
                    if (onValueUpdate == u0.n_2.a) {
                        onValueUpdate = u0.q1_2(10, valueState, enabledState)
                        composer.f0(onValueUpdate)
                    }
                    r3_2.a(
                        text, onValueUpdate as (String) -> Unit, fillWidth, false, false, null,
                        FieldSlots.textFieldLabel, null, null, showError, transformation, null, null, true, 0, 0,
                        null, null, composer, 1573296, 12582912, 8232888
                    )
                    // The error line is drawn only while enabledState holds true. The two cases
                    // pass different keys to V, and the single p(false) below follows whichever
                    // one ran.
                    if (enabledState.value as Boolean) {
                        composer.V(-189186656)
                        val errorText = q9.b_2.M(DialogStringResources.fieldError.value, composer)
                        val errorColor = (composer.j(r0.n0_2.a) as r0.m0_2).w
                        val errorStyle = (composer.j(y5_2.a) as x5_2).l
                        s5_2.b(
                            errorText,
                            androidx.compose.foundation.layout.b_2.i(base, 16f, 4f, 0.0f, 0.0f, 12),
                            errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 48, 131064
                        )
                    } else {
                        composer.V(-226667051)
                    }
                    composer.p(false)
                    // This p(true) pairs with the Y() that opened the column.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
