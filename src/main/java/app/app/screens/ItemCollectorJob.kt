package app.screens

import app.firebase.ReceptionRepository
import kotlinx.coroutines.CoroutineScope
import u0.o2_2

/**
 * Every field after stage goes to ReminderNotifier in this exact order. Many are adjacent Strings,
 * so swapping two still compiles but mixes the values. The scope argument is not used.
 */
class ItemCollectorJob(
    val stage: o2_2<*>,
    val selectedState: u0.x0_2<*>,
    val repository: ReceptionRepository,
    val onSelect: (Any?, Any?) -> Any?,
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
    override suspend fun invoke(scope: CoroutineScope) {
        // observe the state as a flow and hand every value to the notifier
        u0.b_2.x(n0.e0_2(stage, 6)).collect(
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
