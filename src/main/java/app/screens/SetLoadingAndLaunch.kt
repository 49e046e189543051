/*
 * Acts as a no-argument callback that sets the loading state to the given flag and then launches a
 * coroutine built from the details, holder and flag.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.ui.ConstantValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetLoadingAndLaunch(
    val flag: Boolean,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val details: ScreenDetails,
    val holder: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
) :
    () -> Unit {
    override fun invoke() {
        loading.value = flag
        scope.launch(block = ConstantValue(details, holder, flag))
    }

}
