/*
 * Draws the settings form from caller-owned states. Each composition reads the states' current
 * values, and each edit writes back through a callback to the same MutableState, which then
 * triggers recomposition. confirmState is shared by three consumers: the checkbox,
 * AnticipationDropdown and the password field's enabled flag. The submit button gets a
 * DateValidationAction built from the error refs, authManager, scope and enabledState, and it is
 * disabled while enabledState holds true. nameRef is a plain Ref rather than snapshot state, so
 * changing its element does not by itself redraw the name.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.firebase.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.stringResource
import screens.TitledSection
import app.resource.strings.DialogStringResources

/**
 * Settings form: a full-size box holding a scrolling, centered column. The column has a title, the
 * name from nameRef, three text fields, a titled section, a checkbox row and a button row. The
 * field states must hold Strings, and confirmState and enabledState must hold Booleans.
 * passwordState is cast to textinput.TextFieldValue by LoginFormContent branch 0.
 */
class SettingsFormScreen(
    val scrollState: ScrollState,
    val nameRef: Ref.ObjectRef<String>,
    val emailState: MutableState<*>,
    val phoneState: MutableState<*>,
    val addressState: MutableState<*>,
    val passwordState: MutableState<*>,
    val confirmState: MutableState<*>,
    val onCancel: () -> Unit,
    val enabledState: MutableState<*>,
    val focusRef: Ref.BooleanRef,
    val emailErrorRef: Ref.ObjectRef<*>,
    val phoneErrorRef: Ref.ObjectRef<*>,
    val addressErrorRef: Ref.ObjectRef<*>,
    val passwordErrorRef: Ref.ObjectRef<*>,
    val authManager: AuthManager,
    val scope: CoroutineScope,
    val errorRef: Ref.ObjectRef<*>,
    val screenTitle: String,
    val visibleState: MutableState<*>
) {
    /**
     * The states are star-projected, so each value is cast where it is read, and each write casts
     * the state to MutableState<String> or MutableState<Boolean>. That is why the unchecked-cast
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // remembered flag that is created but not read here
        val rememberedFlag = remember { mutableStateOf(false) }
        // fill is the base of both the box background and the column's scroll modifier.
        val fill = Modifier.fillMaxSize()
        // Read once here. surface colors the background, and tertiary colors the title, the name
        // and the checkbox accent.
        val colorScheme = MaterialTheme.colorScheme
        val background = fill.background(colorScheme.surface, RectangleShape)

        // outer box node
        Box(background, contentAlignment = Alignment.TopStart) {

            // scrollable column node
            val scrollModifier = fill.verticalScroll(scrollState)
            // Reused as the vertical arrangement of the column and the horizontal arrangement of
            // the button row.
            val centered = Arrangement.Center
            Column(scrollModifier, verticalArrangement = centered, horizontalAlignment = Alignment.CenterHorizontally) {
                // Drawn first, so it sits above the title.
                SetRegisterAnimation()

                // bold is shared by the title and name spans.
                val bold = FontWeight.Bold
                val titleSize = 18.sp
                val titleColor = colorScheme.tertiary
                // The style is popped even if reading the string resource throws.
                val title = buildAnnotatedString {
                    withStyle(SpanStyle(color = titleColor, fontSize = titleSize, fontWeight = bold)) {
                        // buildAnnotatedString and withStyle are inline, which is what allows the
                        // composable stringResource to be called inside them.
                        append(stringResource(DialogStringResources.settingsTitle.value))
                    }
                }
                // TextAlign.Center places lines within the Text's own width. The column's
                // CenterHorizontally is what centers the Text itself.
                Text(title, textAlign = TextAlign.Center)
                // Every later modifier chain starts from this empty Modifier.
                val base = Modifier
                Spacer(base.height(25.dp))

                val nameSize = 16.sp
                val nameColor = colorScheme.tertiary
                val name = buildAnnotatedString {
                    withStyle(SpanStyle(color = nameColor, fontSize = nameSize, fontWeight = bold)) {
                        // Read once per composition. Assigning a new element does not schedule a
                        // redraw.
                        append(nameRef.element)
                    }
                }
                Text(name, textAlign = TextAlign.Left)

                val gap = 5.dp
                Spacer(base.height(gap))
                // Throws ClassCastException if emailState holds anything other than a String.
                val emailValue = emailState.value as String
                val emailKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
                // 330 by 68 dp matches the size LoginFormContent branch 0 uses, so all four fields
                // line up at the same width.
                val fieldWidth = 330.dp
                val widthModifier = base.width(fieldWidth)
                val fieldHeight = 68.dp
                val emailModifier = widthModifier.height(fieldHeight)
                // Each field callback is remembered without keys, so it keeps the state passed in
                // the first composition.
                val onEmailChange = remember { { it: String -> (emailState as MutableState<String>).value = it } }
                // The value is read from the state, so the field shows new text only after
                // onEmailChange writes it and recomposition follows.
                OutlinedTextField(
                    emailValue, onEmailChange, emailModifier,
                    label = SettingsFormSlots.firstFieldLabel, keyboardOptions = emailKeyboard, singleLine = true
                )

                Spacer(base.height(gap))
                // Same cast, size and remembered-callback pattern as the first field.
                val phoneValue = phoneState.value as String
                val phoneKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
                val phoneModifier = base.width(fieldWidth).height(fieldHeight)
                val onPhoneChange = remember { { it: String -> (phoneState as MutableState<String>).value = it } }
                OutlinedTextField(
                    phoneValue, onPhoneChange, phoneModifier,
                    label = SettingsFormSlots.secondFieldLabel, keyboardOptions = phoneKeyboard, singleLine = true
                )

                Spacer(base.height(gap))
                val addressValue = addressState.value as String
                // The numeric keyboard is only a hint to the input method. Any string that reaches
                // the callback, including pasted text, is stored unchanged.
                val addressKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                val addressModifier = base.width(fieldWidth).height(fieldHeight)
                val onAddressChange = remember { { it: String -> (addressState as MutableState<String>).value = it } }
                OutlinedTextField(
                    addressValue, onAddressChange, addressModifier,
                    label = SettingsFormSlots.thirdFieldLabel, keyboardOptions = addressKeyboard, singleLine = true
                )

                Spacer(base.height(gap))
                // Branch 0 casts passwordState to TextFieldValue and confirmState to Boolean as
                // its enabled flag. For example, with the checkbox unchecked, confirmState is
                // false and the password field is disabled.
                TitledSection(
                    stringResource(DialogStringResources.sectionTitle.value),
                ) { LoginFormContent(passwordState, confirmState, 0)() }

                // row with the toggle and its label
                val centerVertically = Alignment.CenterVertically
                // 8 dp above and below the checkbox row.
                val rowModifier = base.padding(vertical = 8.dp)
                Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = centerVertically) {
                    // Same confirmState that enables the password field, so ticking the box also
                    // enables that field.
                    val checked = confirmState.value as Boolean
                    // Remembered without keys, so it keeps writing to the confirmState of the
                    // first composition.
                    val toggle = remember { { it: Boolean -> (confirmState as MutableState<Boolean>).value = it } }
                    val accent = colorScheme.tertiary
                    // white, transparent and accent supply all twelve checkbox colors. A defaults
                    // entry is used only where its override is unspecified.
                    val white = Color.White
                    val transparent = Color.Transparent
                    // Taken in CheckboxColors.copy parameter order: a checked box is accent-filled
                    // with a white mark and an accent border, and an unchecked box is transparent
                    // with a white border.
                    Checkbox(
                        checked, toggle,
                        colors = CheckboxDefaults.colors().copy(
                            white, transparent, accent, transparent, white, transparent, white, accent, white,
                            white, white, white
                        )
                    )
                    val toggleLabel = stringResource(DialogStringResources.switchLabel.value)
                    val endPadding = 10.dp
                    Text(toggleLabel, base.padding(end = endPadding))
                    // Receives the checkbox value as read in this composition, so it follows every
                    // toggle on the next recomposition.
                    AnticipationDropdown(confirmState.value as Boolean, 0)
                }

                // row with the two buttons
                val buttonRowModifier = base.fillMaxWidth(1.0f).padding(16.dp)
                Row(buttonRowModifier, horizontalArrangement = centered, verticalAlignment = centerVertically) {
                    // Inverted flag: when enabledState holds true, submit is disabled; when it
                    // holds false, submit is enabled.
                    val submitEnabled = !(enabledState.value as Boolean)
                    val submitModifier = base.padding(end = 10.dp)
                    // A new DateValidationAction is built on every recomposition and passed as
                    // onClick, so it must be callable as () -> Unit. It also receives
                    // enabledState, the same state that controls this button.
                    Button(
                        DateValidationAction(
                            focusRef, emailErrorRef, phoneErrorRef, addressErrorRef, passwordErrorRef, authManager,
                            scope, onCancel, errorRef, screenTitle, enabledState, visibleState
                        ),
                        submitModifier, submitEnabled,
                        content = SettingsFormSlots.confirmButtonContent
                    )
                    // Unlike the field callbacks, toSettings is rebuilt when onCancel changes.
                    val toSettings = remember(onCancel) { { onCancel() } }
                    // Submit's 10 dp end padding plus this 70 dp start padding puts 80 dp between
                    // the two buttons.
                    Button(
                        toSettings,
                        base.padding(start = 70.dp),
                        content = SettingsFormSlots.cancelButtonContent
                    )
                }
            }
        }
    }
}
