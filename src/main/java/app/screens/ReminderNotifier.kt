/*
 * Collects lists of receptions while the shared processReservations flag is false and sorts each
 * item by the value daysUntilExpiration returns for its p_fecha_venc. For most items it calls
 * updateImageCc with a status code of 0, 1 or 2 and the item's "r_Fecha - r_Time" text, and it may
 * send a notification. Each notification is followed by a 5 s suspension, which holds the upstream
 * flow until emit returns.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.animation.CommonUtils
import app.firebase.ReceptionRepository
import app.flow3.daysUntilExpiration
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ReminderNotifier(
    private val processReservations: MutableState<Boolean>,
    private val sender: ReceptionRepository,
    private val notifier: (String, String) -> Unit,
    private val header: String,
    private val footer: String,
    private val separator: String,
    private val dateText: String,
    private val timeText: String,
    private val dueDatePrefix: String,
    private val messagePrefix: String,
    private val reminderPrefix: String,
    private val reminderSuffix: String,
    private val tag: String,
) : FlowCollector<List<clsResepcion>?> {
    override suspend fun emit(value: List<clsResepcion>?) {
        // Only the first non-empty list is processed; the flag blocks later emissions.
        if (value.isNullOrEmpty() || processReservations.value) return

        value.forEach { item ->
            val diff = daysUntilExpiration(item.p_fecha_venc)
            if (diff == 0 && item.notificar) {
                sender.updateImageCc(2, "${item.r_Fecha} - ${item.r_Time}")
                notifier(header, "$footer${item.p_Nombre}$separator")
                delay(5000)
            } else if (diff in 1..<31 && item.notificar) {
                val alertText = CommonUtils.concatThree(item.r_Fecha, " - ", item.r_Time)
                when (item.opt_Anticipacion) {
                    0, 1, 2, 3 -> {
                        sender.updateImageCc(1, alertText)
                        notifier(
                            header,
                            "$footer${item.p_Nombre}$dateText$timeText$diff$dueDatePrefix\n$messagePrefix${item.p_fecha_venc}"
                        )
                        delay(5000)
                    }
                }
            } else if (diff < 0) {
                sender.updateImageCc(2, "${item.r_Fecha} - ${item.r_Time}")
                if (item.notificar) {
                    notifier(
                        header,
                        "$reminderPrefix${item.p_Nombre}\n$messagePrefix${item.p_fecha_venc}"
                    )
                    delay(5000)
                }
            } else {
                sender.updateImageCc(0, "${item.r_Fecha} - ${item.r_Time}")
                println("$reminderSuffix${item.p_Nombre}$diff$tag")
            }
        }
        // The flag is set only after the whole loop. If the coroutine is cancelled during a delay,
        // the flag stays false and the next non-empty emission starts again from the first item.
        processReservations.value = true
    }
}
