package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.stringResource

/**
 * Label of one dialog button, chosen by kind. The shared instances below cover kinds 0 to 7; the
 * `*Text` fields are the same labels as button content lambdas.
 */
class ButtonLabelContent(val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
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
        val text = stringResource(labelResource)
        // Only kind 5 is drawn in red; the others keep the default text color.
        if (kind == 5) {
            Text(text, color = Color.Red)
        } else {
            Text(text)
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

        /*
         * The names the compiled ComposableSingletons (SettingKeys, SingleKeys, ThemeKeys) use. The
         * danger label is the red one; the key dialog's confirm (ThemeKeys.firstButtonLabel) is the OK of
         * FIRST_BUTTON; the others follow the remaining kinds in order.
         */
        @JvmField
        val textButtonText: @Composable RowScope.() -> Unit = { FIRST_BUTTON(this) }

        @JvmField
        val dangerText: @Composable RowScope.() -> Unit = { HIGHLIGHTED_TEXT_BUTTON(this) }

        @JvmField
        val secondaryText: @Composable RowScope.() -> Unit = { SECOND_BUTTON(this) }

        @JvmField
        val primaryText: @Composable RowScope.() -> Unit = { FIRST_TEXT_BUTTON(this) }

        @JvmField
        val outlinedText: @Composable RowScope.() -> Unit = { THIRD_BUTTON(this) }

        @JvmField
        val iconText: @Composable RowScope.() -> Unit = { SECOND_TEXT_BUTTON(this) }

        @JvmField
        val accentText: @Composable RowScope.() -> Unit = { THIRD_TEXT_BUTTON(this) }

        @JvmField
        val linkText: @Composable RowScope.() -> Unit = { FOURTH_BUTTON(this) }
    }
}
