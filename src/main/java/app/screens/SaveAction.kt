/*
 * Packages a save request as a plain function: invoking a SaveAction raises the saving flag and
 * runs saveCoroutine in the given scope with every captured state holder.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.AuthManager
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val callback: () -> Unit,
    private val reception: clsResepcion,
    private val repository: AuthManager,
    private val onDone: () -> Unit,
    private val firstInput: MutableState<String>,
    private val secondInput: MutableState<String>,
    private val thirdInput: MutableState<String>,
    private val fourthInput: MutableState<TextFieldValue>,
    private val notifyInput: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is set synchronously before the launch, so anything reading saving sees true at
        // once, before saveCoroutine has begun.
        saving.value = true
        scope.launch {
            saveCoroutine(callback, reception, repository, onDone, firstInput, secondInput, thirdInput, fourthInput, notifyInput, saving)
        }
    }
}
