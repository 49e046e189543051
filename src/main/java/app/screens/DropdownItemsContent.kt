/*
 * Fills an open dropdown menu with one item per option and, on click, records the chosen option in
 * the caller's state. The two index-based variants show string resources and store the option's
 * position through MultiAction, differing only in the kind number they pass. The keyed variant
 * shows a label, stores its key and then collapses the menu itself.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ColumnScope.OptionIndexItems(
    options: List<StringResource>,
    selectedIndex: MutableState<Int>,
    expanded: MutableState<Boolean>
) {
    // Indexes follow list order, so reordering options changes which option a stored index refers
    // to.
    options.forEachIndexed { index, option ->
        DropdownMenuItem(
            text = { Text(stringResource(option)) },
            // MultiAction kind 0 also copies the index to AnticipationChoice.add.
            onClick = { MultiAction(selectedIndex, index, 0, expanded).invoke() }
        )
    }
}

@Composable
fun ColumnScope.SecondaryOptionIndexItems(
    options: List<StringResource>,
    selectedIndex: MutableState<Int>,
    expanded: MutableState<Boolean>
) {
    options.forEachIndexed { index, option ->
        DropdownMenuItem(
            text = { Text(stringResource(option)) },
            // MultiAction kind 1 also copies the index to AnticipationChoice.edit.
            onClick = { MultiAction(selectedIndex, index, 1, expanded).invoke() }
        )
    }
}

// Options are (key, label) pairs; the label is shown and the key is stored on click.
@Composable
fun ColumnScope.KeyedOptionItems(
    options: List<Pair<String, String>>,
    selectedKey: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Duplicate keys are allowed, and clicking any row with that key stores the same value.
    for ((key, label) in options) {
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                selectedKey.value = key
                expanded.value = false
            }
        )
    }
}
