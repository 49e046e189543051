/*
 * Checks Home's bottom bar labels and the back button of the details screen, with one Milk record
 * seeded under demoUid01. After sign-in and the splash, the test finds the bar labels and taps the
 * record to open details. It checks the details title and the company name, then taps the back
 * icon and confirms that the details title is gone and Milk's row is back. Labels come from
 * DialogStringResources through the blocking label helper.
 */
package com.pelrenor.expalv15

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import app.resource.strings.DialogStringResources
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home's bar labels and the details top bar (ScreenLambda, SwitchLambda and their keys). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenPartsTest {
    private fun label(holder: Lazy<*>) = runBlocking { getString(holder.value as StringResource) }

    @Test
    fun barLabelsShowAndDetailsBackReturnsHome() = runComposeUiTest {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // One record is enough, because tapping its Milk text opens details.
        signInDemoOver(
            """{"Users":{"demoUid01":{"usr_gs_key":"1234"}},"demoUid01":{"Recepcion":{
            "01-12-2026 - 10-00":{"r_Fecha":"01-12-2026","r_Time":"10-00","e_Nombre":"Acme Foods","p_Nombre":"Milk",
              "p_fecha_venc":"2099-01-01","p_peso_cantidad":"2 kg","Notificar":false}}}}"""
        )
        openApp()

        // Home's title also reads "Receptions"; the bar's label is the last node.
        onAllNodesWithText(label(DialogStringResources.stringRefY21)).onLast().assertExists()
        // stringRefY13 is the bar item that UpdateAndAboutTest taps to reach About.
        onNodeWithText(label(DialogStringResources.stringRefY13)).assertExists()
        // The tap runs on the UI thread, then one second of the stopped clock lets the navigation
        // finish.
        runOnUiThread { onNodeWithText("Milk").performClick() }
        mainClock.advanceTimeBy(1_000)
        // The details title marks the details screen; the same title must be gone after back.
        onNodeWithText(label(DialogStringResources.stringRefB4)).assertExists()
        onNodeWithText("Acme Foods").assertExists()
        // Back is an icon, so it is found by its content description rather than by text.
        runOnUiThread { onNodeWithContentDescription(label(DialogStringResources.stringRefA26)).performClick() }
        mainClock.advanceTimeBy(1_000)
        onNodeWithText(label(DialogStringResources.stringRefB4)).assertDoesNotExist()
        onNodeWithText("Milk").assertExists()
    }
}
