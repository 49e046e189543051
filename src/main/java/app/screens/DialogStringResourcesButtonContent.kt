/*
 * Renders the content placed inside a button or card. For kinds 0 and 1 it shows a white progress
 * spinner while the Boolean state is true and a localized label otherwise. For any other kind it
 * shows an update notice with the version taken from the clsUpdates state, plus a button wired to
 * that same state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.animation.StateLambda
import com.pelrenor.expalv15.Models.clsUpdates
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import app.resource.strings.DialogStringResources

/**
 * kind selects the content. For kinds 0 and 1, enabledState must hold a Boolean. For any other
 * kind it must hold a non-null clsUpdates.
 *
 * Composed inside a button's or card's content: `Button(...) { ButtonCardContent(state, 0)() }`.
 */
class ButtonCardContent(
    @JvmField val enabledState: MutableState<*>,
    @JvmField val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The kind 0 spinner is 20dp with the default stroke; kind 1 below uses 24dp and a
                // 2dp stroke.
                if ((enabledState.value as Boolean)) {
                    CircularProgressIndicator(
                        Modifier.size(20.dp),
                        Color.White,
                    )
                } else {
                    Text(
                        stringResource(DialogStringResources.primaryButtonText.value as StringResource),
                    )
                }
                return
            }
            1 -> {
                if ((enabledState.value as Boolean)) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        Color.White,
                        2.dp,
                    )
                } else {
                    Text(
                        stringResource(DialogStringResources.secondaryButtonText.value as StringResource),
                    )
                }
                return
            }
        }
        // Reached only when kind is neither 0 nor 1, since both branches above return.
        val modifier = Modifier.padding(16.dp)
        Column(modifier, Arrangement.Top, Alignment.Start) {
            val prefix = stringResource(DialogStringResources.updateTextStart.value as StringResource)
            val updateState = enabledState as MutableState<Any?>
            // A null update makes update!! throw a NullPointerException during composition.
            val update = updateState.value as clsUpdates?
            Text(
                "$prefix${update!!.upd_version}${stringResource(DialogStringResources.updateTextEnd.value as StringResource)}",
            )
            // remember has no keys, so it keeps the first StateLambda built in this slot even if a
            // different state is passed later. The cast below requires it to be a () -> Unit.
            val action = remember {
                StateLambda(updateState, 17)
            }
            Button(
                action as () -> Unit,
                content = CardButtonContent.content,
            )
        }
    }

}
