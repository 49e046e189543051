/*
 * Holds fixed, parameterless composable lambdas, each drawing one small piece of UI: a resource
 * text, an icon, a divider, a spacer or a box. As @JvmField vals of an object, each lambda is
 * built once when SettingKind first loads and the same instance goes to every caller, so Java code
 * reads them as plain static fields. Texts are looked up through the private text helper at
 * composition time, so they follow the current locale. Colours and type styles come from the
 * MaterialTheme in effect where the lambda is composed.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The composable bodies that the `*Keys` singletons wrap (`f_2(key, SettingKind.xContent, false)`).
 * The top bars' (SwitchLambda) and Home's (ScreenLambda kind 0) are reached: [leftContent] and
 * [rightContent] are the details bar's title and back icon, [labelContent] and [hintContent] the edit
 * form's, [colorContent] the add icon under Home's "add" help. Nothing reaches
 * the others; each is the plain piece its name says, with the app's own texts.
 */
object SettingKind {
    @JvmField val leftContent: @Composable () -> Unit = { Text(text(DialogStringResources.stringRefB4)) }
    /**
     * The icon's content description, which accessibility services read, is the stringRefA26 text;
     * the auto-mirrored ArrowBack flips to point right in right-to-left layouts.
     */
    @JvmField val rightContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, text(DialogStringResources.stringRefA26))
    }
    @JvmField val labelContent: @Composable () -> Unit = { Text(text(DialogStringResources.stringRefB20)) }
    /**
     * Same auto-mirrored arrow as rightContent, told apart only by its description, the
     * stringRefB12 text.
     */
    @JvmField val hintContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, text(DialogStringResources.stringRefB12))
    }
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it;
     * the same holds for toggleContent and iconContent.
     */
    @JvmField val colorContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }

    /**
     * mainContent, accentContent, foregroundContent, primaryTextContent, titleContent,
     * weightContent and alignContent all show the stringRefA7 text and differ only in colour,
     * style, weight or placement.
     */
    @JvmField val mainContent: @Composable () -> Unit = { Text(text(DialogStringResources.stringRefA7)) }
    /**
     * secondaryContent, secondaryTextContent and subtitleContent share the stringRefA19 text.
     */
    @JvmField val secondaryContent: @Composable () -> Unit = { Text(text(DialogStringResources.stringRefA19)) }
    @JvmField val accentContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA7), color = MaterialTheme.colorScheme.primary)
    }
    @JvmField val toggleContent: @Composable () -> Unit = { Icon(Icons.Filled.ArrowDropDown, null) }
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Info, null) }
    @JvmField val borderContent: @Composable () -> Unit = { HorizontalDivider(color = MaterialTheme.colorScheme.outline) }
    /**
     * The spacer draws nothing itself, so what shows is the 4 dp elevation shadow cast by its 4 dp
     * high strip.
     */
    @JvmField val shadowContent: @Composable () -> Unit = { Spacer(Modifier.height(4.dp).shadow(4.dp)) }
    /**
     * Unlike the others, fieldError's value goes to stringResource directly, without the text
     * helper's cast.
     */
    @JvmField val errorContent: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.fieldError.value), color = MaterialTheme.colorScheme.error)
    }
    @JvmField val dividerContent: @Composable () -> Unit = { HorizontalDivider() }
    @JvmField val backgroundContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
    }
    @JvmField val foregroundContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA7), color = MaterialTheme.colorScheme.onBackground)
    }
    @JvmField val primaryTextContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA7), style = MaterialTheme.typography.bodyLarge)
    }
    @JvmField val secondaryTextContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA19), style = MaterialTheme.typography.bodySmall)
    }
    @JvmField val titleContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA7), style = MaterialTheme.typography.titleLarge)
    }
    @JvmField val subtitleContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA19), style = MaterialTheme.typography.titleSmall)
    }
    /**
     * Vertical gaps are 16 dp here, 24 dp in heightContent and 4 dp in offsetContent, while
     * gapContent's 8 dp is horizontal.
     */
    @JvmField val marginContent: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }
    /**
     * An 8 dp square clipped to 4 dp corners, half its side, so it draws as a round dot; clip
     * comes before background so the fill is cut to that shape.
     */
    @JvmField val radiusContent: @Composable () -> Unit = {
        Box(Modifier.height(8.dp).width(8.dp).clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.primary))
    }
    @JvmField val weightContent: @Composable () -> Unit = {
        Text(text(DialogStringResources.stringRefA7), fontWeight = FontWeight.Bold)
    }
    @JvmField val alignContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text(DialogStringResources.stringRefA7)) }
    }
    @JvmField val heightContent: @Composable () -> Unit = { Spacer(Modifier.height(24.dp)) }
    @JvmField val gapContent: @Composable () -> Unit = { Spacer(Modifier.width(8.dp)) }
    @JvmField val offsetContent: @Composable () -> Unit = { Spacer(Modifier.height(4.dp)) }
    @JvmField val lineContent: @Composable () -> Unit = { HorizontalDivider(thickness = 2.dp) }
    /**
     * Given no progress value, the indicator spins indefinitely.
     */
    @JvmField val delayContent: @Composable () -> Unit = { CircularProgressIndicator() }
    @JvmField val cueContent: @Composable () -> Unit = { Icon(Icons.Filled.Info, null, tint = MaterialTheme.colorScheme.primary) }
}

/** The text of one of DialogStringResources' lazy string holders. */
@Composable
private fun text(holder: Lazy<*>): String = stringResource(holder.value as StringResource)
