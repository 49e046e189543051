/*
 * Prepares the app when this activity is created and then shows the App composable. It stores the
 * application context in AppHelpers, schedules clsNotifyWorker to repeat through WorkManager,
 * registers a notification channel on Android 8 and above, and initializes Firebase with explicit
 * options. The context is assigned before setContent, so any composable that reads
 * AppHelpers.appContext finds it set.
 */
package com.pelrenor.expalv15

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import app.flow3.AppHelpers

import notification.NotificationHelper

import java.util.concurrent.TimeUnit

@Suppress("SpellCheckingInspection")
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Inicialización de ComposeHelpers
        AppHelpers.appContext = applicationContext

        // 1. Configurar Trabajador de Notificaciones (WorkManager)
        val workConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The job repeats every four hours, and the constraint lets it run only while a network
        // connection is available.
        val periodicWork = PeriodicWorkRequestBuilder<clsNotifyWorker>(
            4, TimeUnit.HOURS
        ).setConstraints(workConstraints).build()

        // With a unique name and KEEP, later launches leave an already scheduled job as it is.
        // Reopening the app therefore neither resets the four-hour timer nor adds a second copy.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "checkVencimientos",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )

        // 2. Configurar Canal de Notificación
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no duplicate, so running this on
            // every onCreate does no harm.
            NotificationHelper.init()
            val channel = NotificationHelper.defaultChannel()
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
        
        // 3. Configurar Firebase Manualmente
        val firebaseOptions = FirebaseOptions.Builder()
            .setApiKey("YOUR_API_KEY")
            .setApplicationId("YOUR_APPLICATION_ID")
            .setProjectId("YOUR_PROJECT_ID")
            .setDatabaseUrl("https://rtdb.example/")
            .build()

        // The default FirebaseApp can be initialized only once per process, so this check keeps a
        // recreated activity, such as after a rotation, from initializing it a second time.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, firebaseOptions)
        }

        setContent {
            App()
        }
    }
}
