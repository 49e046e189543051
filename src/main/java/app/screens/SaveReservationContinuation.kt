/*
 * Builds a clsResepcion from the captured reservation fields, with 0 in the ninth position, and
 * saves it through repository.saveReceptionForKey under reservationId. onSuccess runs only if the
 * save returns without an exception.
 */
package app.screens

import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.coroutines.CoroutineScope

class SaveReservationContinuation(
    val reservationId: String,
    val roomName: String,
    val date: String,
    val isUrgent: Boolean,
    val time: String,
    val notes: String,
    val doctor: String,
    val phone: String,
    val duration: Int,
    val repository: AuthManager,
    val onSuccess: () -> Unit,
    val onComplete: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val reception = clsResepcion(reservationId, roomName, date, isUrgent, time, notes, doctor, phone, 0, duration)
            repository.saveReceptionForKey(reception, reservationId)
            onSuccess()
        } catch (e: Exception) {
            println("Error al guardar: " + e.message)
        } finally {
            // This is the finally block, so onComplete receives false after a successful save and
            // after a printed failure alike.
            onComplete(false)
        }
    }
}
