/*
 * Each test seeds the signed-in demo user with four receptions whose expiry dates are relative to
 * today. It then drives Home through Compose UI on Robolectric and checks the visible rows, the
 * data written to the Firebase database and the notifications posted. Searching, sorting and
 * filtering are checked by the order and presence of product texts. Reminders are checked by the
 * img_cc status stored per record and by notification texts, and the details and sign-out flows by
 * the values they write or remove. openApp starts each UI test, and the clock advances explicitly
 * after every action.
 */
package com.pelrenor.expalv15

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import app.firebase.ReceptionRepository
import app.flow3.AppHelpers
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.database
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.filter_all
import expalv15.composeapp.generated.resources.header_label
import expalv15.composeapp.generated.resources.logout_confirm
import expalv15.composeapp.generated.resources.logout_title
import androidx.compose.ui.test.onNodeWithContentDescription
import expalv15.composeapp.generated.resources.filter_expired
import expalv15.composeapp.generated.resources.filter_expiring
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Notification
import android.app.NotificationManager
import expalv15.composeapp.generated.resources.notification_title
import kotlin.time.Clock

/** Home's receptions list of the signed-in user, with search, sort, filter and the details screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * getString suspends, so runBlocking yields the label for the current locale.
     */
    private fun label(resource: StringResource) = runBlocking { getString(resource) }

    /**
     * The result is today plus days in the system zone as an ISO date. Expiry dates therefore keep
     * the same distance from the day the test runs.
     */
    private fun inDays(days: Int) =
        Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(DatePeriod(days = days)).toString()

    @Before
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Milk expires in 10 days, Cheese expired 3 days ago, Apples expire in 90 days, Bread today.
        signInDemoOver(
            """{"Users":{"demoUid01":{"usr_gs_key":"1234","fcmToken":"token-1"}},"demoUid01":{"Recepcion":{
            "01-12-2026 - 10-00":{"r_Fecha":"01-12-2026","r_Time":"10-00","e_Nombre":"Acme Foods","p_Nombre":"Milk",
              "p_fecha_venc":"${inDays(10)}","p_peso_cantidad":"2 kg","Notificar":true},
            "05-12-2026 - 09-30":{"r_Fecha":"05-12-2026","r_Time":"09-30","e_Nombre":"Beta Corp","p_Nombre":"Cheese",
              "p_fecha_venc":"${inDays(-3)}","p_peso_cantidad":"1 kg","Notificar":true},
            "03-12-2026 - 08-15":{"r_Fecha":"03-12-2026","r_Time":"08-15","e_Nombre":"Casa Verde","p_Nombre":"Apples",
              "p_fecha_venc":"${inDays(90)}","p_peso_cantidad":"5 kg","Notificar":true},
            "02-12-2026 - 07-00":{"r_Fecha":"02-12-2026","r_Time":"07-00","e_Nombre":"Casa Verde","p_Nombre":"Bread",
              "p_fecha_venc":"${inDays(0)}","p_peso_cantidad":"1 kg","Notificar":true}}}}"""
        )
    }


    /** The products as listed, top to bottom. */
    private fun ComposeUiTest.listed(): List<String> = listOf("Milk", "Cheese", "Apples")
        .filter { onAllNodes(androidx.compose.ui.test.hasText(it)).fetchSemanticsNodes().isNotEmpty() }
        .sortedBy { onNodeWithText(it).getBoundsInRoot().top.value }

    @Test
    fun homeListsTheUsersReceptionsNewestFirstAndSearchNarrowsThem() = runComposeUiTest {
        openApp()
        // The receptions are ordered from the latest reception date down: Cheese, then Apples,
        // then Milk.
        assertEquals(listOf("Cheese", "Apples", "Milk"), listed())

        // The first field with a set-text action takes the search text, and only Cheese's supplier
        // contains it.
        onAllNodes(androidx.compose.ui.test.hasSetTextAction())[0].performTextInput("Beta")
        mainClock.advanceTimeBy(1_000)
        assertEquals(listOf("Cheese"), listed())
    }

    @Test
    fun eachSortOrdersTheList() = runComposeUiTest {
        openApp()
        // The second selectable option gives Milk, Cheese, Apples, the order of their suppliers'
        // names.
        onAllNodes(isSelectable())[1].performClick()
        mainClock.advanceTimeBy(1_000)
        assertEquals(listOf("Milk", "Cheese", "Apples"), listed())
        // The third selectable option gives the products in alphabetical order.
        onAllNodes(isSelectable())[2].performClick()
        mainClock.advanceTimeBy(1_000)
        assertEquals(listOf("Apples", "Cheese", "Milk"), listed())
    }

    /** Opens the filter dropdown and picks the option labelled [option]. */
    private fun ComposeUiTest.filterBy(current: StringResource, option: StringResource) {
        // Clicking the label of the current choice opens the dropdown.
        onNodeWithText(label(current)).performClick()
        mainClock.advanceTimeBy(1_000)
        // onLast picks the menu item, which comes after any other node that shows the same text.
        onAllNodesWithText(label(option)).onLast().performClick()
        mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun eachFilterKeepsTheRowsByExpiryDate() = runComposeUiTest {
        openApp()
        // Of the listed products, only Milk (10 days out) is expiring, and only Cheese (3 days
        // past) is expired.
        filterBy(Res.string.filter_all, Res.string.filter_expiring)
        assertEquals(listOf("Milk"), listed())
        filterBy(Res.string.filter_expiring, Res.string.filter_expired)
        assertEquals(listOf("Cheese"), listed())
        filterBy(Res.string.filter_expired, Res.string.filter_all)
        // Switching back to all restores the three checked products.
        assertEquals(3, listed().size)
    }

    @Test
    fun homeRemindersMarkEachStatusAndPostTheDueOnes() = runComposeUiTest {
        openApp()
        // 20 seconds of clock time let the reminder pass run and write its statuses.
        mainClock.advanceTimeBy(20_000)
        val status = runBlocking {
            // The record keys are read in Milk, Cheese, Apples order to match the expected list.
            listOf("01-12-2026 - 10-00", "05-12-2026 - 09-30", "03-12-2026 - 08-15").map {
                Firebase.database.reference("demoUid01").child("Recepcion").child(it).child("img_cc")
                    .valueEvents.first().value<Int>()
            }
        }
        // Milk is due within 30 days, Cheese has expired, Apples are far off.
        assertEquals(listOf(1, 2, 0), status)
        // appContext is set once MainActivity has been built in start.
        val manager = AppHelpers.appContext!!.getSystemService(NotificationManager::class.java)
        // The worker's count of today's receptions posts under its own title.
        val posted = shadowOf(manager).allNotifications
            .filter { it.extras.getString(Notification.EXTRA_TITLE) == label(Res.string.notification_title) }
        // Bread, due today, and the 10-day Milk get reminders and the expired Cheese gets an
        // expired notice. Apples, 90 days out, get nothing.
        assertEquals(
            setOf(
                "Reminder: Bread expires today.",
                "Reminder: Milk will expire soon, in just 10 days.\nDue date: ${inDays(10)}",
                "Product expired: Cheese\nDue date: ${inDays(-3)}",
            ),
            posted.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }.toSet(),
        )
    }

    /** Mended: with no signed-in user, the status and notify writes landed under the root's Recepcion. */
    @Test
    fun statusAndNotifyWritesNeedASignedInUser() {
        // Sign-out runs first, so both writes run with no current user.
        runBlocking {
            Firebase.auth.signOut()
            val repo = ReceptionRepository()
            // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
            // inside it.
            assertThrows(Exception::class.java) { runBlocking { repo.updateImageCc(2, "01-12-2026 - 10-00") } }
            // This write raises no error, and the check below shows that it leaves no Recepcion
            // node at the database root.
            repo.updateNotification("01-12-2026 - 10-00", false, 1)
            assertEquals(false, Firebase.database.reference("Recepcion").valueEvents.first().exists)
        }
    }

    @Test
    fun signingOutReturnsToLoginAndClearsTheSession() = runComposeUiTest {
        openApp()
        onNodeWithContentDescription(label(Res.string.logout_title)).performClick()
        mainClock.advanceTimeBy(1_000)
        // The confirm button sits in the sign-out dialog and is clicked on the UI thread.
        runOnUiThread { onNodeWithText(label(Res.string.logout_confirm)).performClick() }
        mainClock.advanceTimeBy(1_000)

        // The sign-in header shows that the app is back at login.
        onNodeWithText(label(Res.string.header_label)).assertExists()
        assertEquals("", AppHelpers.getPreferences().lastUid())
        assertEquals(null, Firebase.auth.currentUser)
        // Sign-out also removed the user's stored fcmToken, which reads back as null.
        val token = runBlocking {
            Firebase.database.reference("Users").child("demoUid01").child("fcmToken").valueEvents.first().value<String?>()
        }
        assertEquals(null, token)
    }

    @Test
    fun detailsShowTheRecordAndNoStoresNotificarFalse() = runComposeUiTest {
        openApp()
        // Clicking a row opens its details, which show the supplier and the quantity.
        runOnUiThread { onNodeWithText("Milk").performClick() }
        mainClock.advanceTimeBy(1_000)
        onNodeWithText("Acme Foods").assertExists()
        onNodeWithText("2 kg").assertExists()
        // On the details screen, the second selectable option stores Notificar as false for that
        // record.
        onAllNodes(isSelectable())[1].performClick()
        mainClock.advanceTimeBy(1_000)
        val stored = runBlocking {
            Firebase.database.reference("demoUid01").child("Recepcion").child("01-12-2026 - 10-00")
                .child("Notificar").valueEvents.first().value<Boolean>()
        }
        assertEquals(false, stored)
    }
}
