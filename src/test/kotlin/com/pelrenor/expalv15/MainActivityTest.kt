/*
 * Checks what a MainActivity launch sets up and where the splash leads. The first test reads the
 * named periodic work and the notification channel after setup. It then recreates the activity and
 * builds a second one to show that neither Firebase nor the work is set up twice. Finally it
 * composes the captured content and watches the splash give way to Login. The second test seeds a
 * signed-in session before composing, so the splash leads to Home.
 */
package com.pelrenor.expalv15

import android.app.NotificationManager
import androidx.activity.compose.ContentHost
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import expalv15.composeapp.generated.resources.logout_title
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.flow3.AppHelpers
import com.google.firebase.FirebaseApp
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.auth.auth
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.header_label
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun launchSchedulesTheCheckCreatesTheChannelAndShowsTheSplash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // getValue throws if no work is named checkVencimientos, so this line already asserts that
        // the name exists.
        val request = WorkManager.getInstance(activity).scheduledWork.getValue("checkVencimientos")
        assertEquals(clsNotifyWorker::class.java, request.workerClass)
        // Four hours is 14,400,000 ms, and the work may run only while a network is connected.
        assertEquals(TimeUnit.HOURS.toMillis(4), request.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, request.constraints.requiredNetworkType)
        // A null channel fails here, meaning expal_notifications was not created during setup.
        assertNotNull(activity.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("expal_notifications"))

        // A recreate and a second launch initialise nothing twice and keep the first schedule.
        controller.recreate()
        // After a recreate and a second launch there must still be one FirebaseApp and one
        // scheduled request with the same id; a replaced request would carry a new id.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, FirebaseApp.getApps(activity).size)
        val schedule = WorkManager.getInstance(activity).scheduledWork
        assertEquals(1, schedule.size)
        assertEquals(request.id, schedule.getValue("checkVencimientos").id)

        runComposeUiTest {
            // With autoAdvance off, the indeterminate progress bar stays on screen until the clock
            // is moved by hand.
            mainClock.autoAdvance = false
            // setup stored the activity's content in ContentHost.content, which is composed here
            // off-screen; the !! fails if setContent was never called.
            setContent { ContentHost.content!!() }
            onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
            // Without a stored session the splash gives way to the login form.
            mainClock.advanceTimeBy(8_000)
            onNodeWithText(runBlocking { getString(Res.string.header_label) }).assertExists()
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun splashWithAStoredSessionGoesHome() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The loaded store, the signed-in user and last_uid together make the stored session the
        // splash looks for.
        LocalFirebase.load(LocalFirebase.dataFile)
        runBlocking { Firebase.auth.signInWithEmailAndPassword("demo@acme.example", "demo1234") }
        AppHelpers.getPreferences().prefs.edit().putString("last_uid", "demoUid01").commit()

        runComposeUiTest {
            openApp()
            onNodeWithContentDescription(runBlocking { getString(Res.string.logout_title) }).assertExists()
        }
    }
}
