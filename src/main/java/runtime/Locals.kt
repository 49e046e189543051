package runtime

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A CompositionLocal that can be provided. */
typealias ProvidableLocal = ProvidableCompositionLocal<Any?>

/** staticCompositionLocalOf: a local whose [defaultFactory] gives the value when none is provided. */
fun StaticLocal(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
