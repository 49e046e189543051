/*
 * Holds one composition local of any type, whose value is null wherever no provider sets it.
 */
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** A dynamic local (default null) a merged default reads. */
object DynamicLocals {
    val local: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
}
