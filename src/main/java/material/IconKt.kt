/*
 * Gives callers a static entry point to material3's Icon that takes the tint as a Long rather than
 * a Color.
 */
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 `Icon` as the Java composable bodies reach it (its real JVM name is mangled), with the
 * same arguments: `Icon(imageVector, contentDescription, modifier, tint, composer, changed, default)`;
 * `tint` is the raw value of a `Color`, and `default` bits 2 and 3 leave [modifier] and [tint] to
 * their defaults.
 */
object IconKt {
    /**
     * The tint default reads LocalContentColor, so an icon given no tint takes the colour of the
     * content around it.
     */
    @JvmStatic
    @Composable
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        // The Long is read back bit for bit as the ULong inside Color, so a value made by
        // Color.value.toLong() gives back the same colour.
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
