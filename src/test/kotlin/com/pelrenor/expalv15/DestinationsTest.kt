/*
 * Before each test, Robolectric starts MainActivity and signInDemoOver seeds a user and one
 * reception record. Two tests then drive the main graph without going through the UI. openGraph
 * composes ContentLambda with a fresh NavHostController, captures that controller and advances the
 * clock past the splash. go navigates the captured controller straight to a route. The first test
 * instead goes through openApp and a click on the row. Labels are read with getString, so the
 * assertions follow the current locale.
 */
package com.pelrenor.expalv15

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.firebase.AuthManager
import app.firebase.FirebaseQueries
import app.firebase.ReceptionRepository
import app.flow3.AppHelpers
import app.resource.strings.DialogStringResources
import app.screens.ContentLambda
import app.screens.ScreenEditData
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.header_label
import expalv15.composeapp.generated.resources.logout_title
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screens.CallbackRoute
import screens.SecondNavControllerRoute
import screens.SecondSharedModelRoute

/** Each destination of the main graph opens: from the UI, or from its controller where no UI leads. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DestinationsTest {
    /**
     * DialogStringResources entries are lazy while Res.string entries are plain, so a Lazy is
     * unwrapped before the cast.
     */
    private fun label(resource: Any) = runBlocking {
        getString((if (resource is Lazy<*>) resource.value else resource) as StringResource)
    }

    /**
     * One record is used both as the seeded reception and as the ScreenEditData payload, so the
     * edit form shows its product.
     */
    private val milk = """{"id":"01-12-2026 - 10-00","r_Fecha":"01-12-2026","r_Time":"10-00","e_Nombre":"Acme Foods",
        "p_Nombre":"Milk","p_fecha_venc":"2030-01-01","p_peso_cantidad":"2 kg","Notificar":true}"""

    @Before
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        signInDemoOver(
            """{"Users":{"demoUid01":{"usr_gs_key":"1234"}},"demoUid01":{"Recepcion":{"01-12-2026 - 10-00":$milk}}}"""
        )
    }

    /** The main graph on [nav], past the splash. */
    private fun ComposeUiTest.openGraph(nav: Array<NavHostController?>) {
        // With autoAdvance off, time moves only through advanceTimeBy. The 8 seconds carry the
        // graph past the splash.
        mainClock.autoAdvance = false
        setContent {
            // The one-slot array lets the test read back the controller created inside
            // composition.
            val controller = rememberNavController().also { nav[0] = it }
            // The trailing lambda ignores both of its arguments.
            ContentLambda(controller, AuthManager(AppHelpers.getPreferences()), ReceptionRepository(), FirebaseQueries()) { _, _ -> }
        }
        mainClock.advanceTimeBy(8_000)
    }

    private fun ComposeUiTest.go(nav: Array<NavHostController?>, route: Any) {
        // Navigation runs on the UI thread, then one second of clock time lets the destination
        // compose.
        runOnUiThread { nav[0]!!.navigate(route) }
        mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun theSplashLeadsHomeAndARowOpensItsDetails() = runComposeUiTest {
        openApp()
        // The sign-out icon's content description appears only once home has been reached.
        onNodeWithContentDescription(label(Res.string.logout_title)).assertExists()
        runOnUiThread { onNodeWithText("Milk").performClick() }
        mainClock.advanceTimeBy(1_000)
        onNodeWithText("Acme Foods").assertExists()
        onNodeWithText("2 kg").assertExists()
    }

    @Test
    fun theFormRoutesShowTheirForms() = runComposeUiTest {
        val nav = arrayOfNulls<NavHostController>(1)
        openGraph(nav)
        go(nav, SecondSharedModelRoute)
        onNodeWithText(label(DialogStringResources.secondaryButtonText)).assertExists()
        // The label is followed directly by the signed-in account's text, with no separator.
        onNodeWithText(label(DialogStringResources.stringRefC0) + "demo@acme.example").assertExists()
        go(nav, CallbackRoute)
        onNodeWithText(label(DialogStringResources.secondaryButtonText)).assertExists()
        // ScreenEditData carries the record's JSON, so the form comes up prefilled. It shows the
        // primary button and no sign-in button.
        go(nav, ScreenEditData(milk))
        onNodeWithText("Milk").assertExists()
        onNodeWithText(label(DialogStringResources.primaryButtonText)).assertExists()
        onNodeWithText(label(DialogStringResources.signInButtonText)).assertDoesNotExist()
    }

    @Test
    fun theSignOutRouteSignsOutAndShowsTheSignInForm() = runComposeUiTest {
        val nav = arrayOfNulls<NavHostController>(1)
        openGraph(nav)
        go(nav, SecondNavControllerRoute)
        onNodeWithText(label(Res.string.header_label)).assertExists()
        // After the sign-out route, the stored last uid is empty and Firebase has no current user.
        assertEquals("", AppHelpers.getPreferences().lastUid())
        assertEquals(null, Firebase.auth.currentUser)
    }
}
