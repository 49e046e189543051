package r0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 `Icon` as the Java composable bodies reach it (its real JVM name is mangled), with the
 * same arguments: `b(imageVector, contentDescription, modifier, tint, composer, changed, default)`;
 * `tint` is the raw value of a `Color`, and `default` bits 2 and 3 leave [modifier] and [tint] to
 * their defaults.
 */
object g2_2 {
    @JvmStatic
    @Composable
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
