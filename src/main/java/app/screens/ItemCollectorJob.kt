/*
 * Watches a Compose state holding a nullable list of clsResepcion and sends each new value to one
 * ReminderNotifier, which is built from the job's other constructor values. Because the class is
 * itself a suspend function of CoroutineScope, an instance can be handed over wherever such a
 * block is expected.
 */
package app.screens

import app.firebase.ReceptionRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.coroutines.CoroutineScope

/**
 * stage is the only value read inside the snapshot block, so only changes to it cause emissions.
 * The other properties go to the notifier unchanged.
 */
class ItemCollectorJob(
    val stage: State<List<clsResepcion>?>,
    val selectedState: MutableState<Boolean>,
    val repository: ReceptionRepository,
    val onSelect: (String, String) -> Unit,
    val title: String,
    val subtitle: String,
    val label: String,
    val hint: String,
    val description: String,
    val actionLabel: String,
    val tag: String,
    val route: String,
    val itemId: String,
    val itemName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * snapshotFlow emits the current value first, then emits again only when stage.value changes
     * to an unequal value. collect does not return by itself, so this call stays suspended until
     * its coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // observe the state as a flow and hand every value to the notifier
        snapshotFlow { stage.value }.collect(
            ReminderNotifier(
                selectedState,
                repository,
                onSelect,
                title,
                subtitle,
                label,
                hint,
                description,
                actionLabel,
                tag,
                route,
                itemId,
                itemName
            )
        )
    }
}
