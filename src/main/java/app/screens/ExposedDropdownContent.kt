package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of an exposed dropdown box. kind selects the field layout, its trailing icon and its
 * option list; kinds 0 and 1 are secondary fields, and every other value uses the primary layout.
 */
class ExposedDropdownContent(
    val label: String,
    val selectedState: MutableState<Boolean>,
    val options: List<String>,
    val editState: MutableState<Boolean>,
    val kind: Int,
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // Bit 8 chooses identity comparison (changedInstance) over equality for the receiver
            // scope.
            val scopeChanged = if ((dirty and 8) == 0) composer.changed(receiver) else composer.changedInstance(receiver)
            // 4 marks the receiver as changed and 2 as unchanged, so the check above runs only
            // once per call.
            dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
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
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = { _: String -> }
                composer.updateRememberedValue(onValueChange)
            }
            val fieldLabel: ComposableLambda? = if (isSecondary) null else ScreenLabels.dropdownLabel
            val trailingIcon = when (kind) {
                // Each kind has its own key, so icon lambdas for different kinds are never shared.
                0 -> rememberComposableLambda(454706000, TrailingIconContent(selectedState, 1), composer)
                1 -> rememberComposableLambda(-13941961, TrailingIconContent(selectedState, 2), composer)
                else -> rememberComposableLambda(-1167322263, TrailingIconContent(selectedState, 4), composer)
            }
            TextField(
                label, onValueChange as (String) -> Unit, textFieldModifier, false, true, null, fieldLabel, null,
                trailingIcon, false, null, null, null, false, 0, 0, null, null, composer,
                if (isSecondary) 805330992 else 806903856, 0, if (isSecondary) 8388072 else 8388008
            )

            // Reading the state here makes this scope recompose when the menu opens or closes.
            val expanded = selectedState.value
            var onDismissRequest = composer.rememberedValue()
            // Remembered without keys, so it keeps the selectedState captured in the first
            // composition.
            if (onDismissRequest === Composer.Empty) {
                onDismissRequest = { selectedState.value = false }
                composer.updateRememberedValue(onDismissRequest)
            }
            val menuContent = when (kind) {
                0 -> rememberComposableLambda(961203049, DropdownOptionsContent(options, editState, selectedState, 0), composer)
                1 -> rememberComposableLambda(-1030897712, DropdownOptionsContent(options, editState, selectedState, 1), composer)
                else -> rememberComposableLambda(-880000766, DropdownOptionsContent(options, editState, selectedState, 2), composer)
            }
            receiver.ExposedDropdownMenu(
                expanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                menuContent, composer, 48, 6 or (dirty shl 3 and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
