/*
 * Exercises adding a reception and editing or deleting one, against a local store seeded with one
 * Milk record and a user key of 1234. Each test builds MainActivity, signs the demo user in over
 * that JSON and opens the app past the splash. Clicks that open dialogs run on the UI thread, and
 * the stopped clock is then advanced by hand. stored reads Recepcion back as a map from record key
 * to clsResepcion, so the assertions check the database, not only the screen. Text fields are
 * picked by position among nodes that accept text, so the forms' field order is something these
 * tests depend on.
 */
package com.pelrenor.expalv15

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.v2.runComposeUiTest
import app.resource.strings.DialogStringResources
import com.pelrenor.expalv15.Models.clsResepcion
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.database.database
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding a reception, and editing or deleting one behind the user key. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReceptionFormsTest {
    /**
     * Blocks on the suspending getString; the cast fails if the lazy holds anything but a
     * StringResource.
     */
    private fun label(resource: Lazy<*>) = runBlocking { getString(resource.value as StringResource) }

    @Before
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The seed's record key joins r_Fecha and r_Time as "01-12-2026 - 10-00", and the dialogs
        // below accept 1234, the usr_gs_key value, while rejecting 9999.
        signInDemoOver(
            """{"Users":{"demoUid01":{"usr_gs_key":"1234"}},"demoUid01":{"Recepcion":{
            "01-12-2026 - 10-00":{"r_Fecha":"01-12-2026","r_Time":"10-00","e_Nombre":"Acme Foods","p_Nombre":"Milk",
              "p_fecha_venc":"2030-01-01","p_peso_cantidad":"2 kg","Notificar":true}}}}"""
        )
    }

    /**
     * Reads one snapshot of Recepcion; a missing child key becomes an empty string, and an empty
     * or removed node gives an empty map.
     */
    private fun stored(): Map<String, clsResepcion> = runBlocking {
        Firebase.database.reference("demoUid01").child("Recepcion").valueEvents.first().children
            .associate { it.key.orEmpty() to it.value<clsResepcion>() }
    }


    /** Opens the add form through the "Items" bar item and types company, product, weight. */
    private fun ComposeUiTest.openAddForm(company: String, product: String, weight: String) {
        // The bar item, not the filter field that shares its label.
        runOnUiThread { onAllNodesWithText(label(DialogStringResources.stringRefY25)).onLast().performClick() }
        // One second lets the add form open on the stopped clock.
        mainClock.advanceTimeBy(1_000)
        // Fields are used by position: 0 company, 1 product, 2 weight, and 3, filled by the tests
        // themselves, the expiry date.
        val fields = onAllNodes(hasSetTextAction())
        fields[0].performTextInput(company)
        fields[1].performTextInput(product)
        fields[2].performTextInput(weight)
    }

    /** Swipes Milk's row ([left] deletes, right edits) and confirms with [key]. */
    private fun ComposeUiTest.confirmSwipe(left: Boolean, key: String) {
        // Milk's row is the only one seeded; a left swipe leads to the delete confirmation and a
        // right swipe to the edit one.
        onNodeWithText("Milk").performTouchInput { if (left) swipeLeft() else swipeRight() }
        mainClock.advanceTimeBy(1_000)
        // The key field is taken as the last node that accepts text, after any field already on
        // screen.
        onAllNodes(hasSetTextAction()).onLast().performTextInput(key)
        // firstButtonLabel is the confirmation button of the key dialog, clicked on the UI thread
        // like the other dialog buttons.
        runOnUiThread { onNodeWithText(label(DialogStringResources.firstButtonLabel)).performClick() }
        mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun addingStoresANewRecordUnderTheUsersRecepcion() = runComposeUiTest {
        openApp()
        openAddForm("Beta Corp", "Cheese", "1 kg")
        // The fourth field is the expiry date, in the same yyyy-MM-dd form the seed uses.
        onAllNodes(hasSetTextAction())[3].performTextInput("2030-05-01")
        // performSemanticsAction invokes the button's click action directly rather than sending a
        // touch gesture.
        runOnUiThread { onNodeWithText(label(DialogStringResources.secondaryButtonText)).performSemanticsAction(SemanticsActions.OnClick) }
        mainClock.advanceTimeBy(2_000)
        // single fails unless exactly one stored record is named Cheese, so a missing or
        // duplicated save both fail.
        val added = stored().values.single { it.p_Nombre == "Cheese" }
        assertEquals(listOf("Beta Corp", "1 kg", "2030-05-01"), listOf(added.e_Nombre, added.p_peso_cantidad, added.p_fecha_venc))
        onNodeWithText("Cheese").assertExists()
    }

    @Test
    fun anEmptyRequiredFieldShowsItsErrorAndStoresNothing() = runComposeUiTest {
        openApp()
        // The product, a required field, is left empty.
        openAddForm("Beta Corp", "", "1 kg")
        onAllNodes(hasSetTextAction())[3].performTextInput("2030-05-01")
        runOnUiThread { onNodeWithText(label(DialogStringResources.secondaryButtonText)).performSemanticsAction(SemanticsActions.OnClick) }
        mainClock.advanceTimeBy(2_000)
        onNodeWithText(label(DialogStringResources.formError)).assertExists()
        // Only the seed key remains, so nothing was written.
        assertEquals(setOf("01-12-2026 - 10-00"), stored().keys)
    }

    @Test
    fun deleteWithTheRightKeyRemovesTheRecordAndAWrongKeyKeepsIt() = runComposeUiTest {
        openApp()
        // The wrong key comes first: the field error must show and the record must stay.
        confirmSwipe(left = true, key = "9999")
        onNodeWithText(label(DialogStringResources.fieldError)).assertExists()
        assertEquals(setOf("01-12-2026 - 10-00"), stored().keys)

        // Replacement swaps 9999 for 1234 in the still-open dialog instead of appending to it.
        onAllNodes(hasSetTextAction()).onLast().performTextReplacement("1234")
        runOnUiThread { onNodeWithText(label(DialogStringResources.firstButtonLabel)).performClick() }
        mainClock.advanceTimeBy(1_000)
        // With the right key the Recepcion node reads back with no records.
        assertEquals(emptySet<String>(), stored().keys)
    }

    @Test
    fun editWithTheRightKeySavesTheChangedFields() = runComposeUiTest {
        openApp()
        confirmSwipe(left = false, key = "1234")
        // The edit form is prefilled, so its fields are found by their current values, Milk and 2
        // kg.
        onNodeWithText("Milk").performTextReplacement("Goat milk")
        onNodeWithText("2 kg").performTextReplacement("3 kg")
        runOnUiThread { onNodeWithText(label(DialogStringResources.primaryButtonText)).performClick() }
        mainClock.advanceTimeBy(2_000)
        // The record keeps its original key, so the edit overwrites it in place; e_Nombre, left
        // unchanged, must survive.
        val edited = stored().getValue("01-12-2026 - 10-00")
        assertEquals(listOf("Acme Foods", "Goat milk", "3 kg"), listOf(edited.e_Nombre, edited.p_Nombre, edited.p_peso_cantidad))
    }
}
