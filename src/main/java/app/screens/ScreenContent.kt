/*
 * Lays out a scrollable, centered form of four text fields, a switch row and a save button, all
 * driven by MutableState objects held by the caller. Each field reads its state and writes edits
 * back through a remembered lambda, so changes recompose this content. The switch flips
 * enabledState, which also enables or disables the fourth field. The button hands every state, the
 * coroutine scope, the reception record, the AuthManager and the callbacks to SaveAction, and
 * toggleState decides whether the button can be clicked and what it shows.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import app.resource.strings.DialogStringResources

/**
 * The casts below require firstText, secondText and thirdText to hold String, valueState a
 * TextFieldValue, and enabledState and toggleState a Boolean.
 */
class ScreenContent(
    @JvmField val firstText: MutableState<*>,
    @JvmField val secondText: MutableState<*>,
    @JvmField val thirdText: MutableState<*>,
    @JvmField val valueState: MutableState<*>,
    @JvmField val enabledState: MutableState<*>,
    @JvmField val toggleState: MutableState<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val flagRef: Ref.ObjectRef<Any?>,
    @JvmField val reception: clsResepcion,
    @JvmField val tokenSaver: AuthManager,
    @JvmField val onClick: Function0<*>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding comes first, then a 16dp inset, then scrolling, so the scroll viewport
        // sits inside both paddings.
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        val outerPadding = 16.dp
        val scrollModifier = modifier.padding(outerPadding).verticalScroll(rememberScrollState())
        val centerHorizontally = Alignment.CenterHorizontally
        // The column holds the four fields, the toggle row and the button.
        Column(scrollModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = centerHorizontally) {
            val first = firstText as MutableState<String>
            val firstValue = first.value
            val root = Modifier
            val center = root.fillMaxWidth(0.8f)
            // 8dp is the bottom gap under each field and the end gap after the switch label.
            val end3 = 8.dp
            val firstModifier = center.padding(bottom = end3)
            // remember has no keys, so this lambda keeps writing to the state object captured on
            // first composition. The same holds for the other three field handlers and for the
            // switch handler.
            val firstChange = remember { { it: String -> first.value = it } }
            OutlinedTextField(firstValue, firstChange, firstModifier, label = FieldLabels.first)
            val second = secondText as MutableState<String>
            val secondValue = second.value
            val secondModifier = root.fillMaxWidth(0.8f).padding(bottom = end3)
            val secondChange = remember { { it: String -> second.value = it } }
            OutlinedTextField(secondValue, secondChange, secondModifier, label = FieldLabels.second)
            val third = thirdText as MutableState<String>
            val thirdValue = third.value
            val thirdModifier = root.fillMaxWidth(0.8f).padding(bottom = end3)
            val thirdChange = remember { { it: String -> third.value = it } }
            OutlinedTextField(thirdValue, thirdChange, thirdModifier, label = FieldLabels.third)
            // The fourth field takes a TextFieldValue, which carries the selection along with the
            // text, unlike the three String fields.
            val value = valueState as MutableState<TextFieldValue>
            val fieldValue = value.value
            val enabled = enabledState as MutableState<Boolean>
            val isEnabled = enabled.value
            val valueModifier = root.fillMaxWidth(0.8f).padding(bottom = end3)
            val valueChange = remember { { it: TextFieldValue -> value.value = it } }
            // isEnabled goes to the enabled parameter, so this field can only be edited while
            // enabledState is true.
            OutlinedTextField(fieldValue, valueChange, valueModifier, isEnabled, label = FieldLabels.fourth)
            val middleEnd = Alignment.CenterVertically
            // Full width with a fixed 120dp start inset and a 16dp gap below, before the button.
            val rowModifier = root.fillMaxWidth(1.0f).padding(start = 120.dp, bottom = outerPadding)
            // A second node nested inside the column.
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = middleEnd) {
                val checked = enabled.value
                val onCheckedChange = remember { { it: Boolean -> enabled.value = it } }
                // Toggling here changes the same state the fourth field reads for enabled, so the
                // field follows the switch on the next recomposition.
                Switch(checked, onCheckedChange)
                Text(
                    stringResource(DialogStringResources.toggleText.value as StringResource),
                    root.padding(end = end3),
                )
                // AnticipationDropdown gets the switch's current value read in this composition,
                // so it is called again whenever the switch changes.
                AnticipationDropdown(enabled.value, 1)
            }
            // The button spans 60% of the width, narrower than the 80% used by the fields.
            val center2 = root.fillMaxWidth(0.6f)
            val toggle = toggleState as MutableState<Boolean>
            // While toggleState is true, the button is disabled and its content shows a progress
            // indicator, because ButtonCardContent kind 0 reads the same state. The save action
            // receives the states and reads them when the button is clicked; flagRef's element,
            // when it holds a () -> Unit, runs once the record is saved.
            Button(
                SaveAction(
                    scope,
                    toggle,
                    { (flagRef.element as? () -> Unit)?.invoke() },
                    reception,
                    tokenSaver,
                    onClick as () -> Unit,
                    first,
                    second,
                    third,
                    value,
                    enabled,
                ),
                center2,
                !toggle.value,
            ) {
                // Kind 0 reads toggleState as a Boolean, matching the cast on toggle above.
                ButtonCardContent(toggle, 0)()
            }
        }
    }
}
