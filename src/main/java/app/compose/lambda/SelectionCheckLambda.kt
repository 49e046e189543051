// SelectableTextState is compose-foundation's internal TextLinkScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose.lambda

import androidx.compose.ui.text.TextLayoutResult

/**
 * Checks whether the text of a [SelectableTextState] is the text its current layout was made from.
 * Modes 0 and 1 return false when there is no state.
 */
class SelectionCheckLambda(
    private val host: SelectableTextState?,
    private val mode: Int
) : () -> Any? {

    /**
     * Modes 0 and 1 both delegate to mode 2. Mode 2 requires a non-null host.
     */
    override fun invoke(): Any? {
        if (mode == 0) {
            val retainedHost = host
            return retainedHost?.let { SelectionCheckLambda(it, 2).invoke() as Boolean } ?: false
        } else if (mode == 1) {
            val retainedHost = host
            return retainedHost?.let { SelectionCheckLambda(it, 2).invoke() as Boolean } ?: false
        } else {
            val retainedHost = host!!
            // With no layout yet, layoutText is null and the host text is compared against null.
            val layoutResult = retainedHost.layoutResult.value as TextLayoutResult?
            val layoutText = layoutResult?.layoutInput?.text
            return retainedHost.text == layoutText
        }
    }

}
