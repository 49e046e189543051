package app.firebase

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database

class ReceptionRepository {
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    private val database: FirebaseDatabase by lazy { Firebase.database }

    suspend fun updateImageCc(imgCc: Int, key: String) {
        database
            .reference(auth.currentUser?.uid.orEmpty())
            .child("Recepcion")
            .child(key)
            .child("img_cc")
            .setValue(imgCc)
    }

    /**
     * Both fields go in one updateChildren call, leaving the record's other children as they are.
     * Errors are logged and swallowed, unlike updateImageCc, where they reach the caller.
     */
    suspend fun updateNotification(key: String, notificar: Boolean, imgCc: Int) {
        try {
            val updates = hashMapOf<String, Any>(
                "Notificar" to notificar,
                "img_cc" to imgCc
            )
            val ref = database.reference(auth.currentUser?.uid.orEmpty()).child("Recepcion").child(key)
            ref.updateChildren(updates)
        } catch (e: Exception) {
            println("Error al actualizar notificacion: ${e.message}")
        }
    }
}
