package r0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3 `ExposedDropdownMenuDefaults` as the Java composable bodies reach it: `p1_2.a` is the
 * instance and `a(expanded, modifier, composer, changed)` its `TrailingIcon`, the dropdown arrow
 * turned while [expanded].
 */
object p1_2 {
    @JvmField
    val a: p1_2 = this

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(expanded: Boolean, modifier: Modifier?) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier ?: Modifier)
    }
}
