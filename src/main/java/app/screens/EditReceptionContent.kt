package app.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.AuthManager
import app.flow3.AppHelpers
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Ref

/**
 * The edit-reception destination (route [ScreenEditData]): the record in [itemJson] in the edit
 * form [ScreenContent], its fields filled from it and its lead time in the edit dropdown. Once the
 * changes are stored, [onDone] runs.
 */
@Composable
fun EditReceptionContent(itemJson: String, onDone: () -> Unit) {
    val reception = remember(itemJson) { Json.decodeFromString(clsResepcion.serializer(), itemJson) }
    val company = remember { mutableStateOf(reception.e_Nombre) }
    val product = remember { mutableStateOf(reception.p_Nombre) }
    val weight = remember { mutableStateOf(reception.p_peso_cantidad) }
    val expiry = remember { mutableStateOf(TextFieldValue(reception.p_fecha_venc)) }
    val notify = remember { mutableStateOf(reception.notificar) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val authManager = remember { AuthManager(AppHelpers.getPreferences()) }
    val afterSave = remember { Ref.ObjectRef<Any?>() }
    remember(itemJson) { AnticipationChoice.edit = reception.opt_Anticipacion }
    Scaffold { padding ->
        ScreenContent(
            company, product, weight, expiry, notify, saving, scope, afterSave, reception, authManager, onDone
        )(padding)
    }
}
