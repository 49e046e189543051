/*
 * Shared setup for the Compose tests. signInDemoOver replaces the local Firebase store with the
 * demo account plus the given database, signs in and stores last_uid so the splash finds a
 * session. openApp composes the activity's captured content on a hand-driven clock and skips eight
 * seconds of splash.
 */
package com.pelrenor.expalv15

import androidx.activity.compose.ContentHost
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import app.flow3.AppHelpers
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.runBlocking

/**
 * The local store holding [database] (JSON) and the demo account, signed in with its session kept,
 * as the app finds them after a sign-in.
 */
fun signInDemoOver(database: String) {
    // The account key demoUid01 is the uid the tests expect, and [database] is inserted raw, so it
    // must be a JSON object.
    LocalFirebase.load("""{"accounts":{"demoUid01":{"email":"demo@acme.example","password":"demo1234"}},"database":$database}""")
    runBlocking { Firebase.auth.signInWithEmailAndPassword("demo@acme.example", "demo1234") }
    AppHelpers.getPreferences().prefs.edit().putString("last_uid", "demoUid01").commit()
}

/** The activity's content, its clock driven by hand, past the splash. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.openApp() {
    // After this, the clock moves only with advanceTimeBy, so callers advance it after every
    // action.
    mainClock.autoAdvance = false
    setContent { ContentHost.content!!() }
    mainClock.advanceTimeBy(8_000)
}
