/*
 * Stores reception records in Realtime Database under the signed-in user's uid and handles email
 * sign-in and sign-out. Both save methods take the uid from the current Firebase user, or else
 * from settings.lastUid(), and throw when it is empty. signIn keeps the uid in preferences as
 * last_uid. signOut clears the user's fcmToken, signs out and removes last_uid.
 */
package app.firebase

import app.prefs.PreferencesHelper
import com.pelrenor.expalv15.Models.clsResepcion
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database

class AuthManager(val settings: PreferencesHelper) {

    private val auth: FirebaseAuth by lazy { Firebase.auth }
    val database: FirebaseDatabase by lazy { Firebase.database }

    /** The Firebase Auth instance this manager signs in and out with. */
    @JvmName("firebaseAuth")
    fun getAuth(): FirebaseAuth = auth

    suspend fun saveReception(resepcion: clsResepcion) {
        val uid = auth.currentUser?.uid ?: settings.lastUid()
        if (uid.isEmpty()) throw Exception("Sesión no válida")

        // setValue replaces the whole node at <uid>/Recepcion/<resepcion.id>.
        val ref = database.reference(uid)
            .child("Recepcion")
            .child(resepcion.id)

        ref.setValue(resepcion)
    }

    suspend fun saveReceptionForKey(resepcion: clsResepcion, key: String) {
        val uid = auth.currentUser?.uid ?: settings.lastUid()
        if (uid.isEmpty()) throw Exception("Usuario no identificado")

        // This is the same write as saveReception, but the caller's key picks the node instead of
        // the record's id.
        val ref = database.reference(uid)
            .child("Recepcion")
            .child(key)

        ref.setValue(resepcion)
    }

    suspend fun signIn(email: String, password: String) {
        val result = auth.signInWithEmailAndPassword(email.trim(), password.trim())
        result.user?.uid?.let { uid ->
            settings.prefs.edit().putString("last_uid", uid).apply()
        }
    }

    suspend fun signOut() {
        val uid = auth.currentUser?.uid
        if (uid != null) {
            // The token is cleared before auth.signOut, while the uid is still known; a failure is
            // only printed, and sign-out still happens.
            try {
                val ref = database.reference("Users").child(uid).child("fcmToken")
                ref.removeValue() // Para GitLive, removeValue() es una función suspend
            } catch (e: Exception) {
                println("Error al limpiar token: ${e.message}")
            }
        }
        auth.signOut()
        settings.prefs.edit().remove("last_uid").apply()
    }
}
