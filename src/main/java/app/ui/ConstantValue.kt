/*
 * Turns the details screen's yes/no choice into a stored notification flag plus a status, then
 * tells the form.
 */
package app.ui

import app.firebase.ReceptionRepository
import app.flow3.daysUntilExpiration
import app.screens.ScreenDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The details screen's yes/no click, run in the screen's scope: stores [flag] as the reception's
 * `Notificar` under `<uid>/Recepcion/<details.id>`, together with the status `img_cc` that the
 * choice gives it, then calls the form's change callback held in [onChange].
 *
 * The status follows ReminderNotifier: 2 (red) once expired, or expiring today with notify on;
 * 1 (yellow) within 30 days with notify on; 0 (green) otherwise. A store error is logged by
 * [ReceptionRepository.updateNotification] and the callback still runs.
 */
class ConstantValue(
    private val details: ScreenDetails,
    private val onChange: Ref.ObjectRef<() -> Unit>,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val diff = daysUntilExpiration(details.p_fecha_venc)
        // E.g. diff 0 gives 2 with flag true but 0 with flag false; diff 30 with true gives 1, and
        // diff 31 gives 0; any negative diff gives 2 whatever the flag.
        val imgCc = when {
            diff == 0 && flag -> 2
            // 1..<31 covers 1 through 30 days inclusive.
            diff in 1..<31 && flag -> 1
            diff < 0 -> 2
            else -> 0
        }
        ReceptionRepository().updateNotification(details.id, flag, imgCc)
        // element is read when the click runs, so whatever callback the ref holds at that moment
        // is the one called.
        onChange.element()
    }
}
