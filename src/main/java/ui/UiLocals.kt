/*
 * Declares two static composition locals that read null where nothing is provided.
 */
package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The ui local (default null) a merged default reads. */
object UiLocals {
    /**
     * Static, so a new provided value recomposes the whole providing subtree rather than only the
     * readers.
     */
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}

/** The platform local (default null) a merged default reads. */
object PlatformLocals {
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
