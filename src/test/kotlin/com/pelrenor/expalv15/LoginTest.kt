/*
 * Tests the login form that the splash shows when no session is stored, against the local Firebase
 * store. Before each test, MainActivity is built, the store is reloaded from its data file and
 * last_uid is cleared, so every test starts signed out on Login. signInWith opens the app past the
 * splash and types the demo email and a password into fields found by their resource labels. It
 * then clicks the sign-in button and moves the hand-driven clock two seconds. One test checks
 * Home, the stored uid and the FCM token written to the user's record; the other checks that a
 * wrong password leaves Login showing its error.
 */
package com.pelrenor.expalv15

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import expalv15.composeapp.generated.resources.logout_title
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import app.flow3.AppHelpers
import app.resource.strings.DialogStringResources
import com.google.firebase.messaging.FirebaseMessaging
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.database.database
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.body_label
import expalv15.composeapp.generated.resources.header_label
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The login form that the splash leads to without a stored session, signing in against the local Firebase. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Labels are resolved once per test instance by blocking on the suspending getString, and
     * fields are found by these texts, so a changed resource changes what the tests look for.
     */
    private val emailLabel = runBlocking { getString(Res.string.header_label) }
    private val passwordLabel = runBlocking { getString(Res.string.body_label) }
    /**
     * The entries of DialogStringResources are lazy, so value gives the StringResource itself.
     */
    private val buttonLabel = runBlocking { getString(DialogStringResources.signInButtonText.value) }

    @Before
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Signed out, with the data file's accounts, and no stored session: the splash goes to Login.
        LocalFirebase.load(LocalFirebase.dataFile)
        // commit, unlike apply, writes at once, so the uid is gone before the splash first looks
        // for a stored session.
        AppHelpers.getPreferences().prefs.edit().remove("last_uid").commit()
    }

    /** Past the splash, signs in on the login form with [password]. */
    private fun ComposeUiTest.signInWith(password: String) {
        // openApp stops the clock and skips the splash, so nothing below moves until advanceTimeBy
        // is called.
        openApp()
        onNodeWithText(emailLabel).performTextInput("demo@acme.example")
        onNodeWithText(passwordLabel).performTextInput(password)
        onNodeWithText(buttonLabel).performClick()
        // Two seconds on the stopped clock let the sign-in call return and any navigation finish
        // before the assertions read the screen.
        mainClock.advanceTimeBy(2_000)
    }

    @Test
    fun signInWithTheDemoAccountGoesHomeAndStoresTheUidAndTheFcmToken() = runComposeUiTest {
        // demo1234 is the demo account's password; signInDemoOver pairs the same password with the
        // same email.
        signInWith("demo1234")

        // Home is recognised by the control whose content description is the logout title, and
        // Login's absence by the missing email field.
        onNodeWithContentDescription(runBlocking { getString(Res.string.logout_title) }).assertExists()
        onNodeWithText(emailLabel).assertDoesNotExist()
        assertEquals("demoUid01", AppHelpers.getPreferences().lastUid())
        // The token read from Users/demoUid01/fcmToken, one snapshot via first, must equal
        // FirebaseMessaging's current token.
        assertEquals(FirebaseMessaging.token, runBlocking {
            Firebase.database.reference("Users/demoUid01/fcmToken").valueEvents.first().value<String?>()
        })
    }

    @Test
    fun aWrongPasswordStaysOnLoginShowsTheErrorAndEnablesTheButton() = runComposeUiTest {
        signInWith("wrong")

        onNodeWithText("The password is invalid or the user does not have a password.").assertExists()
        // After the failure the button must be clickable again for a retry.
        onNodeWithText(buttonLabel).assertIsEnabled()
        onNodeWithText(emailLabel).assertExists()
        onNodeWithContentDescription(runBlocking { getString(Res.string.logout_title) }).assertDoesNotExist()
        assertEquals("", AppHelpers.getPreferences().lastUid())
    }
}
