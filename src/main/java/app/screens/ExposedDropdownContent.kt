package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of an exposed dropdown box. kind selects the field layout, its trailing icon and its
 * option list; kinds 0 and 1 are secondary fields, and every other value uses the primary layout.
 * Kinds 0 and 1 list `StringResource` options and store the chosen index in editState (an Int);
 * the primary kind lists (key, label) pairs and stores the chosen key (a String).
 *
 * Called inside the box: `ExposedDropdownMenuBox(...) { ExposedDropdownContent(...)(this) }`.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    val label: String,
    val selectedState: MutableState<Boolean>,
    val options: List<*>,
    val editState: MutableState<*>,
    val kind: Int,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(receiver: ExposedDropdownMenuBoxScope) {
        // Kinds 0 and 1 are fixed-width secondary fields; every other kind fills the width and shows a label.
        val isSecondary = kind == 0 || kind == 1
        val textFieldModifier = with(receiver) {
            if (isSecondary) {
                Modifier.menuAnchor(MenuAnchorType.SecondaryEditable).width(150.dp)
            } else {
                Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(1.0f)
            }
        }
        // Remembered without keys, so one no-op instance is kept across recompositions. The
        // field always shows label, and typed input never changes it.
        val onValueChange = remember { { _: String -> } }
        val fieldLabel: (@Composable () -> Unit)? = if (isSecondary) null else ScreenLabels.dropdownLabel
        // The trailing icon is TrailingIconContent (ActionComposables) kind 1, 2 or 4: the dropdown
        // arrow, turned while selectedState holds true.
        @Suppress("UNCHECKED_CAST")
        val trailingIcon: @Composable () -> Unit = {
            ActionComposables(selectedState as MutableState<Any?>, if (kind == 0) 1 else if (kind == 1) 2 else 4)
                .invoke(currentComposer, 0)
        }
        TextField(
            label, onValueChange, textFieldModifier, readOnly = true, label = fieldLabel,
            trailingIcon = trailingIcon
        )

        // Reading the state here makes this scope recompose when the menu opens or closes.
        val expanded = selectedState.value
        // Remembered without keys, so it keeps the selectedState captured in the first
        // composition.
        val onDismissRequest = remember { { selectedState.value = false } }
        val menuContent = DropdownOptionsContent(options, editState, selectedState, kind)
        receiver.ExposedDropdownMenu(expanded, onDismissRequest) {
            menuContent(this)
        }
    }
}
