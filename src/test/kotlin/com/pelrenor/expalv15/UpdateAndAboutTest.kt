/*
 * Tests Home's update card and the About page. openHome seeds a System record with the update
 * flag, a download URL and version 2.0, signs the demo user in and opens the app. The expected
 * message is built from two resource halves around 2.0. The card test clicks the card's button and
 * reads the next activity started on the Robolectric application shadow to check the VIEW intent.
 * The About test opens About from Home's bar and looks for three of its texts.
 */
package com.pelrenor.expalv15

import android.content.Intent
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import app.resource.strings.DialogStringResources
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's update notice, from the store's System record, and the About page from Home's bar. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UpdateAndAboutTest {
    /**
     * Blocks on the suspending getString; the cast fails unless the lazy holds a StringResource.
     */
    private fun label(resource: Lazy<*>) = runBlocking { getString(resource.value as StringResource) }

    /**
     * As a getter, this resolves the texts each time it is read, e.g. start + "2.0" + end, so it
     * must match the seeded upd_version.
     */
    private val updateMessage get() =
        label(DialogStringResources.updateTextStart) + "2.0" + label(DialogStringResources.updateTextEnd)

    @Before
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Signed in with a store whose System record has [updNeeded], past the splash, on Home. */
    private fun ComposeUiTest.openHome(updNeeded: Boolean) {
        signInDemoOver(
            """{"System":{"id":"System","upd_needed":$updNeeded,"upd_url":"https://example.com/expal.apk",
            "upd_version":"2.0"},"Users":{"demoUid01":{"usr_gs_key":"1234"}}}"""
        )
        openApp()
    }

    @Test
    fun anUpdateInTheStoreShowsTheCardWhoseButtonOpensTheDownload() = runComposeUiTest {
        openHome(updNeeded = true)
        onNodeWithText(updateMessage).assertExists()

        onNodeWithText(label(DialogStringResources.stringRefB28)).performClick()
        // Robolectric's nextStartedActivity is null when nothing was started, which would fail the
        // next line.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/expal.apk", started.dataString)
        // The AND is nonzero only when the NEW_TASK bit is set on the started intent.
        assertNotEquals(0, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun noUpdateInTheStoreShowsNoCard() = runComposeUiTest {
        openHome(updNeeded = false)
        // With upd_needed false the card's message must not appear.
        onNodeWithText(updateMessage).assertDoesNotExist()
    }

    @Test
    fun aboutFromHomesBarShowsItsTexts() = runComposeUiTest {
        openHome(updNeeded = false)
        // The bar item opens About; one second of the stopped clock lets it show.
        runOnUiThread { onNodeWithText(label(DialogStringResources.stringRefY13)).performClick() }
        mainClock.advanceTimeBy(1_000)
        onNodeWithText(label(DialogStringResources.stringRefB27)).assertExists()
        onNodeWithText(label(DialogStringResources.aboutText3)).assertExists()
        onNodeWithText(label(DialogStringResources.stringRefB16)).assertExists()
    }
}
