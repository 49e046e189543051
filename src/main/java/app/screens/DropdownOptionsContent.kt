/*
 * Chooses which option-row builder fills an exposed dropdown menu's column, by kind. It casts the
 * untyped options and selection to the types each builder takes. The casts are unchecked, so
 * callers must pass a list and a state that match the kind; a mismatch shows only when a row reads
 * an element.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.jetbrains.compose.resources.StringResource

/**
 * The option rows of an exposed dropdown menu (ExposedDropdownContent); each row closes the menu
 * through [expanded] when chosen. Kind 0 and 1: [options] are `StringResource`s and [selected]
 * holds the chosen index (OptionIndexItems, SecondaryOptionIndexItems); any other kind: [options]
 * are (key, label) pairs and [selected] holds the chosen key (KeyedOptionItems).
 */
class DropdownOptionsContent(
    val options: List<*>,
    val selected: MutableState<*>,
    val expanded: MutableState<Boolean>,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // with(scope) makes the ColumnScope the receiver that the row builders need.
        with(scope) {
            when (kind) {
                0 -> OptionIndexItems(options as List<StringResource>, selected as MutableState<Int>, expanded)
                1 -> SecondaryOptionIndexItems(options as List<StringResource>, selected as MutableState<Int>, expanded)
                else -> KeyedOptionItems(options as List<Pair<String, String>>, selected as MutableState<String>, expanded)
            }
        }
    }
}
