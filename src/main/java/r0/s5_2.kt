package r0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * material3 `Text` as the Java composable bodies reach it (its real JVM name is mangled); Java
 * passes the composer by hand: `s5_2.b(text, composer, 0)`.
 */
object s5_2 {
    @JvmStatic
    @Composable
    fun b(text: String) {
        Text(text)
    }
}
