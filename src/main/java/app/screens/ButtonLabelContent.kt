package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.stringResource

/**
 * Label of one dialog button, chosen by kind. The shared instances below cover kinds 0 to 7.
 */
class ButtonLabelContent(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val labelResource = when (kind) {
                0 -> DialogStringResources.firstButtonLabel
                1 -> DialogStringResources.secondButtonLabel
                2 -> DialogStringResources.firstTextButtonLabel
                3 -> DialogStringResources.thirdButtonLabel
                4 -> DialogStringResources.secondTextButtonLabel
                5 -> DialogStringResources.highlightedTextButtonLabel
                6 -> DialogStringResources.thirdTextButtonLabel
                else -> DialogStringResources.fourthButtonLabel
            }.value
            val text = stringResource(labelResource, composer)
            // Only kind 5 is drawn in red; the others keep the default text color.
            if (kind == 5) {
                Text(text, null, Color.Red, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 262138)
            } else {
                Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * One reused instance per kind, so callers never need to allocate a new one.
     */
    companion object {
        @JvmField
        val FIRST_BUTTON = ButtonLabelContent(0)

        @JvmField
        val SECOND_BUTTON = ButtonLabelContent(1)

        @JvmField
        val FIRST_TEXT_BUTTON = ButtonLabelContent(2)

        @JvmField
        val THIRD_BUTTON = ButtonLabelContent(3)

        @JvmField
        val SECOND_TEXT_BUTTON = ButtonLabelContent(4)

        @JvmField
        val HIGHLIGHTED_TEXT_BUTTON = ButtonLabelContent(5)

        @JvmField
        val THIRD_TEXT_BUTTON = ButtonLabelContent(6)

        @JvmField
        val FOURTH_BUTTON = ButtonLabelContent(7)
    }
}
