/*
 * Reads and updates the signed-in user's reception records in Realtime Database under
 * <uid>/Recepcion. getRecepciones streams the list, and the update methods write single fields of
 * one record chosen by key. clearSession hands sign-out to a new AuthManager built from AppHelpers
 * preferences.
 */
package app.firebase

import app.flow3.AppHelpers
import com.pelrenor.expalv15.Models.clsResepcion
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.FirebaseUser
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ReceptionRepository {
    val auth: FirebaseAuth by lazy { Firebase.auth }
    private val database: FirebaseDatabase by lazy { Firebase.database }

    /**
     * The user's receptions under `<uid>/Recepcion`, again on every change; each record's id is its
     * key. Without a user the list is empty.
     */
    fun getRecepciones(user: FirebaseUser?): Flow<List<clsResepcion>> {
        if (user == null) return flowOf(emptyList())
        return database.reference(user.uid).child("Recepcion").valueEvents.map { snapshot ->
            snapshot.children.map { it.value<clsResepcion>().copy(id = it.key.orEmpty()) }
        }
    }

    /** The profile Home shows for [user]: the signed-in user's own record. */
    suspend fun userProfile(user: FirebaseUser?): FirebaseUser? = user

    /** Ends the session as [AuthManager.signOut] does. */
    suspend fun clearSession() = AuthManager(AppHelpers.getPreferences()).signOut()

    /**
     * Writes only img_cc of the record at key; with no signed-in user, the exception reaches the
     * caller.
     */
    suspend fun updateImageCc(imgCc: Int, key: String) {
        database
            .reference(auth.currentUser?.uid ?: throw Exception("Sesión no válida"))
            .child("Recepcion")
            .child(key)
            .child("img_cc")
            .setValue(imgCc)
    }

    suspend fun updateNotification(key: String, notificar: Boolean, imgCc: Int) {
        // Any failure, including a missing user, is printed and swallowed, so callers get no sign
        // that the update did not happen.
        try {
            // updateChildren changes only Notificar and img_cc and leaves the record's other
            // fields as they are.
            val updates = hashMapOf<String, Any>(
                "Notificar" to notificar,
                "img_cc" to imgCc
            )
            val ref = database.reference(auth.currentUser?.uid ?: throw Exception("Sesión no válida")).child("Recepcion").child(key)
            ref.updateChildren(updates)
        } catch (e: Exception) {
            println("Error al actualizar notificacion: ${e.message}")
        }
    }
}
