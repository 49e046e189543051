/*
 * Holds one static composition local whose default is null, so reading it with no provider gives
 * null.
 */
package foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The foundation local whose default (null) a merged default reads. */
object FoundationLocals {
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
