package n2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose UI's SemanticsPropertyReceiver; `d(key, value)` = set. */
typealias k_2 = SemanticsPropertyReceiver

fun <T> SemanticsPropertyReceiver.d(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** Compose UI's SemanticsProperties: `e` = SelectableGroup, `z` = IsDialog (Unit-valued keys). */
object t_2 {
    val e: SemanticsPropertyKey<Unit> get() = SemanticsProperties.SelectableGroup
    val z: SemanticsPropertyKey<Unit> get() = SemanticsProperties.IsDialog
}
