package app.screens

import androidx.compose.foundation.layout.FillElement
import data.AccountService
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import r0.r3_2
import r0.s5_2
import screens.TitledSection
import app.resource.strings.DialogStringResources
import u0.p2_2

/**
 * Settings form: a full-size box holding a scrolling, centered column. The column has a title, the
 * name from nameRef, three text fields, a titled section, a checkbox row and a button row. The
 * field states must hold Strings, and confirmState and enabledState must hold Booleans.
 * passwordState is cast to v2.x_2 by LoginFormContent branch 0.
 */
class SettingsFormScreen(
    val scrollState: p.m1_2,
    val nameRef: Ref.ObjectRef<String>,
    val emailState: u0.x0_2<*>,
    val phoneState: u0.x0_2<*>,
    val addressState: u0.x0_2<*>,
    val passwordState: u0.x0_2<*>,
    val confirmState: u0.x0_2<*>,
    val onCancel: () -> Unit,
    val enabledState: u0.x0_2<*>,
    val focusRef: Ref.BooleanRef,
    val emailErrorRef: Ref.ObjectRef<*>,
    val phoneErrorRef: Ref.ObjectRef<*>,
    val addressErrorRef: Ref.ObjectRef<*>,
    val passwordErrorRef: Ref.ObjectRef<*>,
    val authManager: AccountService,
    val scope: CoroutineScope,
    val errorRef: Ref.ObjectRef<*>,
    val screenTitle: String,
    val visibleState: u0.x0_2<*>
) : (u0.r_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: u0.r_2, flowToken: Int) {
        // Same gate as LoginFormContent: for flowToken 2 the second argument to N is false, for 3
        // it is true. When N returns false, only Q() runs.
        if (composer.N(flowToken and 1, (flowToken and 3) != 2)) {
            val empty = u0.n_2.a
            // remembered flag that is created but not read here
            var rememberedFlag = composer.K()
            if (rememberedFlag == empty) {
                rememberedFlag = u0.b_2.s(false)
                composer.f0(rememberedFlag)
            }
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            val colorScheme: p2_2 = r0.n0_2.a
            val background = androidx.compose.foundation.a_2.a(
                fill,
                (composer.j(colorScheme) as r0.m0_2).p,
                n1.k0_2.a
            )

            // outer box node
            val boxPolicy = v.l_2.d(g1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = g1.a_2.c(background, composer)
            val factory = f2.h_2.b
            // Each node here follows one order: Y(), then k(factory) when S is true or i0()
            // otherwise, then measure policy, locals, key hash and modifier. There are four Y()
            // calls and four p(true) calls, so a new node needs its own p(true).
            composer.Y()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = f2.h_2.e
            u0.b_2.w(boxPolicy, setMeasurePolicy, composer)
            val setLocals = f2.h_2.d
            u0.b_2.w(boxLocals, setLocals, composer)
            val setKeyHash = f2.h_2.f
            if (composer.S || composer.K() != boxKeyHash) {
                a7.f_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = f2.h_2.c
            u0.b_2.w(boxModifier, setModifier, composer)

            // scrollable column node
            val scrollModifier = m1.b_2.Z(fill, scrollState)
            val centered = v.i_2.e
            val columnPolicy = v.q_2.a(centered, g1.c_2.r, composer, 54)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = g1.a_2.c(scrollModifier, composer)
            composer.Y()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.i0()
            }
            u0.b_2.w(columnPolicy, setMeasurePolicy, composer)
            u0.b_2.w(columnLocals, setLocals, composer)
            if (composer.S || composer.K() != columnKeyHash) {
                a7.f_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            u0.b_2.w(columnModifier, setModifier, composer)
            q9.b_2.G(0, composer)

            composer.V(-333233814)
            val titleBuilder = q2.d_2()
            composer.V(-333232379)
            val bold = u2.n_2.n
            val titleSize = j6.a_2.I(18)
            val titleColor = (composer.j(colorScheme) as r0.m0_2).j
            val titleStyle = titleBuilder.d(
                q2.f0_2(titleColor, titleSize, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528)
            )
            // c runs in finally, so the value returned by d always reaches c, even if reading the
            // string resource throws.
            try {
                titleBuilder.a(q9.b_2.M(DialogStringResources.settingsTitle.value, composer))
            } finally {
                titleBuilder.c(titleStyle)
            }
            composer.p(false)
            val title = titleBuilder.e()
            composer.p(false)
            s5_2.c(title, null, 0L, 0L, 0L, b3.k_2(3), 0L, 0, false, 0, 0, null, null, null, composer, 0)
            val base = g1.o_2.a
            v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, 25f), composer)

            composer.V(-333213978)
            val nameBuilder = q2.d_2()
            val nameSize = j6.a_2.I(16)
            val nameColor = (composer.j(colorScheme) as r0.m0_2).j
            val nameStyle = nameBuilder.d(
                q2.f0_2(nameColor, nameSize, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528)
            )
            try {
                nameBuilder.a(nameRef.element)
            } finally {
                nameBuilder.c(nameStyle)
            }
            val name = nameBuilder.e()
            composer.p(false)
            s5_2.c(name, null, 0L, 0L, 0L, b3.k_2(1), 0L, 0, false, 0, 0, null, null, null, composer, 0)

            val gap = 5f
            v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, gap), composer)
            val emailValue = emailState.value as String
            val emailKeyboard = c0.l1_2(1, 123)
            // All three fields share the 330 by 68 size used by LoginFormContent branch 0, with a
            // gap of 5 before each.
            val fieldWidth = 330f
            val widthModifier = androidx.compose.foundation.layout.c_2.m(base, fieldWidth)
            val fieldHeight = 68f
            val emailModifier = androidx.compose.foundation.layout.c_2.e(widthModifier, fieldHeight)
            // Each field callback is built only when K() returns the marker. Otherwise the value
            // K() returns is cast and used, even if a different state is passed in.
            var onEmailChange = composer.K()
            if (onEmailChange == empty) {
                onEmailChange = c0.u_2(emailState, 7)
                composer.f0(onEmailChange)
            }
            r3_2.a(
                emailValue, onEmailChange as (String) -> Unit, emailModifier, false, false, null,
                SettingsFormSlots.firstFieldLabel, null, null, false, null, emailKeyboard, null, true, 0, 0,
                null, null, composer, 1573296, 12779520, 8224696
            )

            v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, gap), composer)
            val phoneValue = phoneState.value as String
            val phoneKeyboard = c0.l1_2(1, 123)
            val phoneModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.m(base, fieldWidth),
                fieldHeight
            )
            var onPhoneChange = composer.K()
            if (onPhoneChange == empty) {
                onPhoneChange = c0.u_2(phoneState, 8)
                composer.f0(onPhoneChange)
            }
            r3_2.a(
                phoneValue, onPhoneChange as (String) -> Unit, phoneModifier, false, false, null,
                SettingsFormSlots.secondFieldLabel, null, null, false, null, phoneKeyboard, null, true, 0, 0,
                null, null, composer, 1573296, 12779520, 8224696
            )

            v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, gap), composer)
            val addressValue = addressState.value as String
            val addressKeyboard = c0.l1_2(3, 123)
            val addressModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.m(base, fieldWidth),
                fieldHeight
            )
            var onAddressChange = composer.K()
            if (onAddressChange == empty) {
                onAddressChange = c0.u_2(addressState, 9)
                composer.f0(onAddressChange)
            }
            r3_2.a(
                addressValue, onAddressChange as (String) -> Unit, addressModifier, false, false, null,
                SettingsFormSlots.thirdFieldLabel, null, null, false, null, addressKeyboard, null, true, 0, 0,
                null, null, composer, 1573296, 12779520, 8224696
            )

            v.c_2.b(androidx.compose.foundation.layout.c_2.e(base, gap), composer)
            // LoginFormContent gets passwordState as its value and confirmState as its Boolean.
            // The Boolean that drives the checkbox below also feeds that field's isEnabled
            // argument.
            TitledSection(
                q9.b_2.M(DialogStringResources.sectionTitle.value, composer),
                c1.l_2.d(1670797851, LoginFormContent(passwordState, confirmState, 0), composer),
                composer,
                48
            )

            // row with the toggle and its label
            val centerVertically = g1.c_2.o
            val rowModifier = androidx.compose.foundation.layout.b_2.h(base, 0.0f, 8f, 1)
            val rowPolicy = v.p0.a(v.i_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = g1.a_2.c(rowModifier, composer)
            composer.Y()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.i0()
            }
            u0.b_2.w(rowPolicy, setMeasurePolicy, composer)
            u0.b_2.w(rowLocals, setLocals, composer)
            if (composer.S || composer.K() != rowKeyHash) {
                a7.f_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            u0.b_2.w(rowNodeModifier, setModifier, composer)
            val checked = confirmState.value as Boolean
            var onCheckedChange = composer.K()
            if (onCheckedChange == empty) {
                onCheckedChange = c0.u_2(confirmState, 10)
                composer.f0(onCheckedChange)
            }
            val toggle = onCheckedChange as (Boolean) -> Unit
            val accent = (composer.j(colorScheme) as r0.m0_2).j
            // white, transparent and accent supply all twelve checkbox colors. A defaults entry is
            // used only where its override equals 16L.
            val white = n1.s_2.k
            val defaults = r0.g0_2.a(composer.j(colorScheme) as r0.m0_2)
            val transparent = n1.s_2.j
            // 16L marks an unspecified color, which falls back to the default
            val checkedCheckmark = if (white != 16L) white else defaults.a
            val uncheckedCheckmark = if (transparent != 16L) transparent else defaults.b
            val checkedBox = if (accent != 16L) accent else defaults.c
            val uncheckedBox = if (transparent != 16L) transparent else defaults.d
            val disabledCheckedBox = if (white != 16L) white else defaults.e
            val disabledUncheckedBox = if (transparent != 16L) transparent else defaults.f
            val disabledIndeterminateBox = if (white != 16L) white else defaults.g
            val checkedBorder = if (accent != 16L) accent else defaults.h
            val uncheckedBorder = if (white != 16L) white else defaults.i
            val disabledBorder = if (white != 16L) white else defaults.j
            val disabledUncheckedBorder = if (white != 16L) white else defaults.k
            val disabledIndeterminateBorder = if (white != 16L) white else defaults.l
            r0.l0_2.a(
                checked, toggle, null, false,
                r0.f0_2(
                    checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
                    disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
                    disabledUncheckedBorder, disabledIndeterminateBorder
                ),
                composer, 48, 44
            )
            val toggleLabel = q9.b_2.M(DialogStringResources.switchLabel.value, composer)
            val endPadding = 10f
            s5_2.b(
                toggleLabel, androidx.compose.foundation.layout.b_2.i(base, 0.0f, 0.0f, endPadding, 0.0f, 11),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 262140
            )
            q9.b_2.e(confirmState.value as Boolean, composer, 0)
            // This p(true) pairs with the toggle row's Y(). The three at the end pair with the
            // button row, the column and the box, innermost first.
            composer.p(true)

            // row with the two buttons
            val buttonRowModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                16f
            )
            val buttonRowPolicy = v.p0.a(centered, centerVertically, composer, 54)
            val buttonRowKeyHash = composer.T.hashCode()
            val buttonRowLocals = composer.l()
            val buttonRowNodeModifier = g1.a_2.c(buttonRowModifier, composer)
            composer.Y()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.i0()
            }
            u0.b_2.w(buttonRowPolicy, setMeasurePolicy, composer)
            u0.b_2.w(buttonRowLocals, setLocals, composer)
            if (composer.S || composer.K() != buttonRowKeyHash) {
                a7.f_2.x(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
            }
            u0.b_2.w(buttonRowNodeModifier, setModifier, composer)
            // Submit is enabled only while enabledState holds false, and DateValidationAction
            // receives that same enabledState.
            val submitEnabled = !(enabledState.value as Boolean)
            val submitModifier = androidx.compose.foundation.layout.b_2.i(base, 0.0f, 0.0f, endPadding, 0.0f, 11)
            r0.r_2.b(
                DateValidationAction(
                    focusRef, emailErrorRef, phoneErrorRef, addressErrorRef, passwordErrorRef, authManager,
                    scope, onCancel, errorRef, screenTitle, enabledState, visibleState
                ),
                submitModifier, submitEnabled, null, null, null, null,
                SettingsFormSlots.confirmButtonContent, composer, 805306416, 504
            )
            // Unlike the field callbacks, toSettings is rebuilt when f(onCancel) returns true as
            // well as on the marker.
            val cancelChanged = composer.f(onCancel)
            var toSettings = composer.K()
            if (cancelChanged || toSettings == empty) {
                toSettings = q.g_2(1, onCancel)
                composer.f0(toSettings)
            }
            r0.r_2.b(
                toSettings as () -> Unit,
                androidx.compose.foundation.layout.b_2.i(base, 70f, 0.0f, 0.0f, 0.0f, 14),
                false, null, null, null, null,
                SettingsFormSlots.cancelButtonContent, composer, 805306416, 508
            )
            composer.p(true)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
    }
}
