/*
 * Performs the edit form's store as a suspend step. It copies the record with the current field
 * values, writes the copy through AuthManager, and runs the two callbacks in order, only after the
 * write returns.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion

/**
 * The edit form's save (SaveAction): [reception] with the form's company ([first]), product
 * ([second]), weight ([third]), expiry date ([fourth]), notify flag and the edit dropdown's lead
 * time is stored again under its own id; then [callback] and [onDone] run. A failed save is only
 * logged. [saving] ends false either way.
 */
internal suspend fun saveCoroutine(
    callback: () -> Unit,
    reception: clsResepcion,
    repository: AuthManager,
    onDone: () -> Unit,
    first: MutableState<String>,
    second: MutableState<String>,
    third: MutableState<String>,
    fourth: MutableState<TextFieldValue>,
    notify: MutableState<Boolean>,
    saving: MutableState<Boolean>,
) {
    try {
        // copy keeps every field not named here, id included, so only the form's fields change.
        val edited = reception.copy(
            e_Nombre = first.value.trim(),
            p_Nombre = second.value.trim(),
            p_peso_cantidad = third.value.trim(),
            p_fecha_venc = fourth.value.text.trim(),
            notificar = notify.value,
            opt_Anticipacion = AnticipationChoice.edit,
        )
        // Writing under reception.id replaces the stored record rather than adding one. If this
        // throws, neither callback runs.
        repository.saveReceptionForKey(edited, reception.id)
        callback()
        onDone()
    } catch (e: Exception) {
        println("Error al guardar: " + e.message)
    } finally {
        // Runs after success and failure alike, so the saving flag is always cleared.
        saving.value = false
    }
}
