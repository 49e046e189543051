/*
 * Keeps the last lead-time choices of the add and edit forms in a process-wide object and renders
 * the dropdown that edits them. Each dropdown seeds its selection from the matching field when it
 * is first composed, and its items write the choice back, where the save code reads it. Because
 * the object outlives the screens, the value remains until something writes it again.
 */
package app.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The reminder lead time (`opt_Anticipacion`, the index of the chosen option) last picked in the add
 * form's dropdown ([add]) and in the edit form's ([edit]): the dropdown keeps the index in its own
 * state, and its items' MultiAction (kinds 0 and 1) copies it here, where the save reads it.
 */
object AnticipationChoice {
    /**
     * Starts at 3, the last of the four option indices 0 to 3, until a dropdown item or an opened
     * record sets it.
     */
    var add: Int = 3
    var edit: Int = 3
}

/**
 * The lead-time dropdown next to a form's notify checkbox: kind 0 in the add form
 * (dlgaddReg_DDWN_txtOP0..3), kind 1 in the edit form (dlgRegEdit_DDWN_txtOP0..3). It opens only while
 * [enabled] (notify checked); the field shows the chosen option's label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnticipationDropdown(enabled: Boolean, kind: Int) {
    val options = if (kind == 0) {
        listOf(DialogStringResources.stringRefC1, DialogStringResources.stringRefC2, DialogStringResources.stringRefC3, DialogStringResources.stringRefC4)
    } else {
        listOf(DialogStringResources.stringRefB6, DialogStringResources.stringRefB7, DialogStringResources.stringRefB8, DialogStringResources.stringRefB9)
    }.map { it.value as StringResource }
    // Read only on first composition. A later change to AnticipationChoice does not move a
    // dropdown that is already shown.
    val selected = remember { mutableStateOf(if (kind == 0) AnticipationChoice.add else AnticipationChoice.edit) }
    val expanded = remember { mutableStateOf(false) }
    // coerceIn keeps an out-of-range stored index from throwing: 7 shows option 3, and -1 shows
    // option 0.
    val label = stringResource(options[selected.value.coerceIn(options.indices)])
    // ToggleAction kind 0/1 flips the menu, and only while notify is checked.
    @Suppress("UNCHECKED_CAST")
    val onExpandedChange = remember(kind, enabled) { ToggleAction(kind, expanded, enabled) as (Boolean) -> Unit }
    // Also gated here: if notify is unchecked while the menu is open, expanded can still be true,
    // but the box renders closed.
    ExposedDropdownMenuBox(expanded.value && enabled, onExpandedChange) {
        ExposedDropdownContent(label, expanded, options, selected, kind)(this)
    }
}
