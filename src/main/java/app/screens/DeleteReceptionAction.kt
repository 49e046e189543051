/*
 * Carries out a pending reception action once the typed key matches the user's key: delete the
 * record remotely, open the edit screen, or just reset. Each matching path clears the typed text
 * and the pending action, while a mismatch only sets the finished flag.
 */
package app.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.firebase.AuthManager
import app.firebase.FirebaseQueries
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.serialization.json.Json

class DeleteReceptionAction(
    private val validator: FirebaseQueries,
    private val events: NavController,
    private val auth: AuthManager,
    private val sync: SnackbarHostState,
    private val sessionKey: String,
    private val inputValue: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val action: MutableState<EditMode?>,
    private val reception: MutableState<clsResepcion?>,
    private val finished: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (validator.matchesUserKey(inputValue.value)) {
            loading.value = false
            when (action.value) {
                EditMode.BORRAR -> {
                    val rec = reception.value!!

                    val key = rec.id
                    val dBaseRecepcion = "Recepcion"
                    // The owner id is the signed-in user's uid, or else the stored user key, and
                    // an empty id throws before anything is deleted.
                    val activeUser = auth.getAuth().currentUser
                    val userId = if (activeUser != null) {
                        activeUser.uid
                    } else {
                        auth.settings.getUserKey()
                    }
                    if (userId.isEmpty()) throw Exception("Sesión no válida")
                    val dBal = auth.database
                    // Deletes the path userId/Recepcion/recordId, for example u1/Recepcion/r7.
                    dBal.reference(userId).child(dBaseRecepcion).child(key).removeValue()

                }
                EditMode.EDITAR -> {
                    val rec = reception.value!!
                    // The record travels to the edit screen as JSON, and the early return skips
                    // the snackbar.
                    val jsonString = Json.encodeToString(clsResepcion.serializer(), rec)
                    events.navigate(ScreenEditData(jsonString))
                    inputValue.value = ""
                    action.value = null
                    return
                }
                null -> {
                    inputValue.value = ""
                    action.value = null
                    return
                }
            }
            // Only deletion reaches this point, and the message shown is the constructor's session
            // key.
            sync.showSnackbar(sessionKey)
            inputValue.value = ""
            action.value = null
        } else {

            // Typed text, pending action and loading are left as they are.
            finished.value = true
            return
        }
    }
}
