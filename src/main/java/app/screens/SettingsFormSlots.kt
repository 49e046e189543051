/*
 * Two objects hold ready-made composable lambdas, each putting one resource string into a Text for
 * use as a text-field label or a button's content. Each lambda is created once when its object
 * initializes, and its string is looked up at composition time, so it follows the current locale.
 * Holders already typed as StringResource are read directly, and the others are cast on every
 * composition.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Labels and button contents of the add-reception form (SettingsFormScreen, LoginFormContent branch 0). */
object SettingsFormSlots {
    /** The expiry-date field's label. */
    val dialogFieldLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.sectionTitle.value))
    }

    /** The company field's label. */
    val firstFieldLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB29.value as StringResource))
    }

    /** The product field's label. */
    val secondFieldLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefC14.value as StringResource))
    }

    /** The weight field's label. */
    val thirdFieldLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefC15.value as StringResource))
    }

    /**
     * The RowScope receiver matches a Material3 button's content slot, so this lambda can be
     * passed straight in as a button's content.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(DialogStringResources.secondaryButtonText.value))
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(DialogStringResources.stringRefC11.value as StringResource))
    }
}

/** The label of the user-key field in the key-confirm dialog (LoginFormContent other branches). */
object FieldSlots {
    val textFieldLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.textFieldLabel.value))
    }
}

