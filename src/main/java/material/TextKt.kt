/*
 * A static entry point to material3's Text that takes only the string and leaves every style
 * argument at its library default.
 */
package material

import androidx.compose.runtime.Composable

/**
 * material3 `Text` as the Java composable bodies reach it (its real JVM name is mangled); Java
 * passes the composer by hand: `TextKt.Text(text, composer, 0)`.
 */
object TextKt {
    @JvmStatic
    @Composable
    fun Text(text: String) {
        androidx.compose.material3.Text(text)
    }
}
