/*
 * Shows a detail card for a ScreenDetails value: a heading, four labelled rows and a row of radio
 * buttons, one per item. EditScreenContent centers and bounds the card, and EditScreenCard fills
 * it. The selected button is the one whose Boolean equals dialogState.value, and each button's
 * click handler is built from its option together with the scope, dialogState, state and onChange.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow3.AppHelpers.Companion.DetailRow
import app.resources.Res
import app.resources.first_value_label
import app.resources.fourth_value_label
import app.resources.second_value_label
import app.resources.third_value_label
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Applies the caller's padding before its own 16.dp, so content first clears the scaffold's bars
 * and then gets a fixed margin.
 */
@Composable
internal fun EditScreenContent(
    padding: PaddingValues,
    state: ScreenDetails,
    items: List<Pair<Boolean, StringResource>>,
    dialogState: MutableState<Boolean>,
    scope: CoroutineScope,
    onChange: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card takes the full available width but never more than 800.dp: in a 1200.dp-wide
        // column it is 800.dp and centered by the Column's alignment, while on a 360.dp screen
        // with no scaffold side padding it is 328.dp.
        ElevatedCard(modifier = Modifier.widthIn(max = 800.dp).fillMaxWidth()) {
            EditScreenCard(state, items, dialogState, scope, onChange)
        }
    }
}

@Composable
internal fun EditScreenCard(
    state: ScreenDetails,
    items: List<Pair<Boolean, StringResource>>,
    dialogState: MutableState<Boolean>,
    scope: CoroutineScope,
    onChange: () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        Text(
            text = state.p_Nombre,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium,
        )
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        // Each row pairs a localized label with a state field passed straight through, without
        // formatting.
        DetailRow(stringResource(Res.string.first_value_label), state.r_Fecha)
        DetailRow(stringResource(Res.string.second_value_label), state.e_Nombre)
        DetailRow(stringResource(Res.string.third_value_label), state.p_fecha_venc)
        DetailRow(stringResource(Res.string.fourth_value_label), state.p_peso_cantidad)
        // The 16.dp spacer plus the divider's 12.dp top padding leaves 28.dp between the last
        // detail row and the line.
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One radio button per option; the selected one matches the current state value
            for ((option, label) in items) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Selection compares only the Boolean, so two items with the same value would
                    // both show as selected; a new Ref.ObjectRef holding onChange and a new
                    // handler are created for every option on each recomposition.
                    RadioButton(
                        selected = option == dialogState.value,
                        onClick = SetLoadingAndLaunch(option, scope, dialogState, state, Ref.ObjectRef<() -> Unit>().apply { element = onChange }),
                    )
                    Text(
                        text = stringResource(label),
                        modifier = Modifier.padding(start = 4.dp),
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
            }
        }
    }
}
