/*
 * Runs one-off reads against Realtime Database. Each method takes only the first snapshot of a
 * node's value stream and returns a fallback instead of throwing.
 */
package app.firebase

import com.pelrenor.expalv15.Models.clsUpdates
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database
import kotlinx.coroutines.flow.first

class FirebaseQueries {

    private val database: FirebaseDatabase = Firebase.database

    suspend fun checkForUpdate(): clsUpdates? {
        return try {
            // Reads the System node once and decodes it as clsUpdates; any read or decode error
            // yields null.
            val dataSnapshot = database.reference("System")
                .valueEvents
                .first()
            dataSnapshot.value<clsUpdates>()
        } catch (e: Exception) {
            println("Error al verificar actualización: ${e.message}")
            null
        }
    }

    suspend fun matchesUserKey(userKey: String): Boolean {
        return try {
            val usr = Firebase.auth.currentUser?.uid ?: " "
            // Reads Users/<uid>/usr_gs_key once; the result is true only when it equals userKey
            // exactly, and any error gives false.
            val dataSnapshot = database.reference("Users")
                .child(usr)
                .child("usr_gs_key")
                .valueEvents
                .first()

            val value = dataSnapshot.value<String>()
            userKey == value
        } catch (e: Exception) {
            println("Error en la base de datos (getUsrKey): ${e.message}")
            false
        }
    }
}
