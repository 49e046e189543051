/*
 * Forwards the dropdown trailing-icon call to material3's own ExposedDropdownMenuDefaults, so a
 * caller holding a nullable modifier can still reach the library function.
 */
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3 `ExposedDropdownMenuDefaults` as the Java composable bodies reach it:
 * `ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, modifier, composer, changed)`, the dropdown arrow
 * turned while [expanded].
 */
object ExposedDropdownMenuDefaults {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TrailingIcon(expanded: Boolean, modifier: Modifier?) {
        // A null modifier becomes the empty Modifier, because the library parameter does not
        // accept null.
        androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier ?: Modifier)
    }
}
