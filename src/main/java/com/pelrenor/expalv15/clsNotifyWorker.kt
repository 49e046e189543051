/*
 * Runs as a periodic WorkManager job that checks for items expiring today. It collects the first
 * list of receptions that the repository emits for the current auth state. It keeps only items
 * whose p_fecha_venc equals today's local date and whose notificar flag is set. If any remain, it
 * posts one summary notification with their count, always under id 1, so each new run replaces the
 * previous summary instead of stacking.
 */
package com.pelrenor.expalv15

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

import notification.NotificationHelper

import app.firebase.ReceptionRepository

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class clsNotifyWorker (context: Context, params: WorkerParameters) : CoroutineWorker(context, params){

    /**
     * The opt-ins are required by flatMapLatest and by kotlin.time.Clock.
     */
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
    override suspend fun doWork(): Result {
        // 1. Obtener datos del Repositorio
        val repository = ReceptionRepository()
        // flatMapLatest switches to a new recepciones flow whenever the auth state changes.
        // first() suspends until the first list arrives and then cancels the upstream, so the
        // worker stops listening once it has a result.
        val lista = repository.auth.authStateChanged.flatMapLatest { user ->
            repository.getRecepciones(user)
        }.first()

        // 2. Obtener fecha de hoy en formato "yyyy-mm-dd", el de p_fecha_venc
        val hoy = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .format(
                LocalDateTime.Format {
                    // Month and day are zero-padded, so day 5 of month 3 gives the year followed
                    // by "-03-05".
                    year()
                    char('-')
                    monthNumber(Padding.ZERO)
                    char('-')
                    day(Padding.ZERO)
                }
            )

        // 3. Filtrar los que vencen hoy y tienen el flag de notificar
        val productosAVencer = lista.filter {
            // This is plain string equality against a date in the device's default time zone. A
            // stored value that is not zero-padded in the same year-month-day shape never matches.
            it.p_fecha_venc == hoy && it.notificar
        }

        // 4. Disparar notificación si hay datos
        if (productosAVencer.isNotEmpty()) {
            // For example, three matching items give the message "Tienes 3 productos que vencen
            // pronto."
            val cantidad = productosAVencer.size
            mostrarNotificacion(
                title = "Vencimientos Acme",
                message = "Tienes $cantidad productos que vencen pronto."
            )
        }

        // Success is returned even when nothing matched, so WorkManager simply waits for the next
        // period.
        return Result.success()
    }

    /**
     * Registers a channel on Android 8 and above, then builds and posts the summary notification.
     */
    private fun mostrarNotificacion(title: String, message: String) {
        val context = applicationContext
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 1. Canal de notificación (Android 8+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.init()
            // On Android 8 and above, the channel comes from NotificationHelper.warningChannel and
            // is adjusted by applyWarning before registration, which repeats on every run.
            val channel = NotificationHelper.warningChannel()
            NotificationHelper.applyWarning(channel)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "expal_notifications").apply {
            // Uses a built-in system icon, so the notification needs no drawable resource of its
            // own.
            setSmallIcon(android.R.drawable.ic_dialog_info)

            // Títulos y texto
            setContentTitle(title)
            setContentText(message)

            // 3. Prioridad alta
            setPriority(NotificationCompat.PRIORITY_HIGH)

            // No persistente (se cierra al tocar)
            setAutoCancel(true)
        }

        // 4. Publicación
        notificationManager.notify(1, builder.build())
    }

}
