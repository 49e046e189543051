/*
 * Reports through a callback whether a Firebase user became available after startup, checking
 * first for a stored session key and pausing 7 seconds before every report.
 */
package app.screens

import app.prefs.PreferencesHelper
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.delay

/**
 * Sincroniza la sesión del Splash y notifica el resultado.
 */
class SplashSessionSync(
        private val sessionSource: PreferencesHelper,
        private val onResult: (Any) -> Unit
) {
            suspend operator fun invoke() {
            val sessionKey = sessionSource.getSessionKey()
            if (sessionKey.isEmpty()) {
                // Without a stored key, auth is not polled.
                delay(7000)
                onResult(SyncFailed)
                return
            }

            println("Splash: Sincronizando sesión de $sessionKey...")
            var attempts = 0
            // At most 10 polls of 700 ms gives up to 7 s of waiting, so a failure after polling is
            // reported about 14 s in.
            while (Firebase.auth.currentUser == null && attempts < 10) {
                delay(700)
                attempts++
            }

            if (Firebase.auth.currentUser != null) {
                println("Splash: Sesión sincronizada con éxito!")
                delay(7000)
                onResult(SyncSucceeded)
            } else {
                println("Splash: Sesión expirada o inválida.")
                delay(7000)
                onResult(SyncFailed)
            }
        }
    }
