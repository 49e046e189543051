/*
 * Tests the expiry reminders: the periodic checkVencimientos work and incoming push messages. Both
 * are observed as notifications read through the Robolectric shadow of NotificationManager.
 * signInWith loads a store with one account, u1, holding one reception per given date and notify
 * flag, then signs in. runCheck runs the scheduled work at once. Notifications are cancelled
 * before each test so that counts start at zero.
 */
package com.pelrenor.expalv15

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * Built once per test instance; its setup creates the channel and schedules the work that
     * runCheck runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val notifications get() = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun clearNotifications() = activity.getSystemService(NotificationManager::class.java)!!.cancelAll()

    /**
     * Each pair becomes record r<i> named P<i>; for example, (today, true) at index 0 gives r0
     * with today's p_fecha_venc and Notificar true, and joinToString separates the records with
     * commas.
     */
    private fun signInWith(vararg receptions: Pair<String, Boolean>) = runBlocking {
        val records = receptions.mapIndexed { i, (date, notify) ->
            "\"r$i\": {\"p_Nombre\": \"P$i\", \"p_fecha_venc\": \"$date\", \"Notificar\": $notify}"
        }
        LocalFirebase.load(
            """{"accounts": {"u1": {"email": "a@b.example", "password": "secret1"}},
               "database": {"u1": {"Recepcion": {${records.joinToString()}}}}}"""
        )
        Firebase.auth.signInWithEmailAndPassword("a@b.example", "secret1")
    }

    private fun runCheck() = runBlocking { WorkManager.getInstance(activity).runNow("checkVencimientos") }

    @Test
    fun workerCountsTodaysReceptionsThatNotify() {
        // LocalDate.toString gives ISO yyyy-MM-dd, the form stored in p_fecha_venc.
        val today = LocalDate.now().toString()
        // Only the first two of the four expire today with Notificar on, so the text must count 2.
        signInWith(today to true, today to true, today to false, LocalDate.now().plusDays(1).toString() to true)
        runCheck()
        // single requires exactly one notification for both records, not one per record.
        val posted = notifications.single()
        assertEquals("Vencimientos Acme", posted.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("2 productos"))
        assertEquals("expal_notifications", posted.channelId)
    }

    @Test
    fun workerPostsNothingWhenNoneExpireTodayWithNotifyOn() {
        // Today without Notificar and yesterday with it: neither qualifies, so nothing is posted.
        signInWith(LocalDate.now().toString() to false, LocalDate.now().minusDays(1).toString() to true)
        runCheck()
        assertEquals(0, notifications.size)
    }

    @Test
    fun pushShowsItsTitleOrTheFallback() {
        // Notifications accumulate across both deliveries, so each check looks for its title among
        // all of them.
        val titles = { notifications.map { it.extras.getString(Notification.EXTRA_TITLE) } }
        FirebaseMessaging.deliver(activity, RemoteMessage(RemoteMessage.Notification("Lote 7", "Vence hoy")))
        assertTrue("Lote 7" in titles())
        // A message without a notification part gets the fallback title Aviso de Acme.
        FirebaseMessaging.deliver(activity, RemoteMessage())
        assertTrue("Aviso de Acme" in titles())
    }
}
