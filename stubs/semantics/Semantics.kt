package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Compose UI's SemanticsPropertyReceiver; `d(key, value)` = set. */
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

fun <T> SemanticsPropertyReceiver.d(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** Compose UI's SemanticsProperties: `e` = SelectableGroup, `z` = IsDialog (Unit-valued keys). */
object SemanticsProperties {
    val e: SemanticsPropertyKey<Unit> get() = androidx.compose.ui.semantics.SemanticsProperties.SelectableGroup
    val z: SemanticsPropertyKey<Unit> get() = androidx.compose.ui.semantics.SemanticsProperties.IsDialog
}
