/*
 * Exposes Compose foundation's internal legacy text-field machinery, which is why the file
 * suppresses the visibility checks. InputSessions.end and SessionCollector together keep
 * state.inputSession in step with a flow of flags. A true on a focused field opens a session
 * through TextFieldDelegate.onFocus; anything else closes it through onBlur and clears the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.text

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.FlowCollector

/** Compose foundation's legacy text-field state and layout under the merged build's names. */
typealias TextFieldState = LegacyTextFieldState
typealias LayoutProxy = TextLayoutResultProxy

object TextMetrics {
    /** The size of one line of default text in [style], packed (width high, height low). */
    fun defaultSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, fontResolver).packedValue
}

object InputSessions {
    /** Ends [state]'s input session, if any, keeping the text it edited. */
    fun end(state: LegacyTextFieldState) {
        // Skipped when no session is open; onBlur gets the processor and the value callback along
        // with the session.
        state.inputSession?.let { TextFieldDelegate.onBlur(it, state.processor, state.onValueChange) }
        // Cleared in every case, so a second call finds nothing to end and the next emit starts
        // from no session.
        state.inputSession = null
    }
}

/**
 * Kind 0: for each writeable flag of a focused field, starts an input session on [service] with
 * the field's current value and [options] when it is true, and ends it when it is false.
 */
class SessionCollector(
    private val state: LegacyTextFieldState,
    private val service: TextInputService,
    private val processor: EditProcessor,
    private val options: ImeOptions,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Only the Boolean true can start a session; false, null or any other value ends it.
     */
    override suspend fun emit(value: Any?) {
        if (value == true && state.hasFocus) {
            // The new session starts from processor.toTextFieldValue(), the text and selection the
            // processor holds at this moment.
            state.inputSession = TextFieldDelegate.onFocus(
                service,
                processor.toTextFieldValue(),
                processor,
                options,
                state.onValueChange,
                state.onImeActionPerformed,
            )
        } else {
            InputSessions.end(state)
        }
    }
}
