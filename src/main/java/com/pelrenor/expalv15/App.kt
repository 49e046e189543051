/*
 * Root composable and the reminder poster it wires in. App creates its navigation controller and
 * data objects, keeps them across recompositions, and passes them to ContentLambda along with a
 * callback that casts its two arguments to strings. Each reminder becomes an auto-cancelling
 * notification on the expal_notifications channel.
 */
package com.pelrenor.expalv15

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.firebase.AuthManager
import app.firebase.FirebaseQueries
import app.firebase.ReceptionRepository
import app.flow3.AppHelpers
import app.screens.ContentLambda

/**
 * The app's UI: the main graph (ContentLambda) on one session holder, reception store and update
 * check. It starts on the splash, which goes to Home with a stored session or to the sign-in form
 * without one; Home's reminders are posted on the app's notification channel.
 */
@Composable
fun App() {
    MaterialTheme {
        val navController = rememberNavController()
        // remember keeps each object across recompositions; without it, every recomposition would
        // build a fresh AuthManager and repositories.
        val authManager = remember { AuthManager(AppHelpers.getPreferences()) }
        val receptions = remember { ReceptionRepository() }
        val queries = remember { FirebaseQueries() }
        ContentLambda(navController, authManager, receptions, queries) { title, text ->
            postReminder(title as String, text as String)
        }
    }
}

/** Posts one of Home's reminders on the app's notification channel. */
private fun postReminder(title: String, text: String) {
    // With no application context set, the reminder is skipped.
    val context = AppHelpers.appContext ?: return
    val notification = NotificationCompat.Builder(context, "expal_notifications")
        .setSmallIcon(android.R.drawable.ic_popup_reminder)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .build()
    val manager = context.getSystemService(NotificationManager::class.java)
    // The id is the hash of the title plus the text, so posting an identical reminder again
    // replaces the one shown instead of adding another.
    manager.notify((title + text).hashCode(), notification)
}
