package motion

/**
 * Compose's velocity. The decompiled code builds it from its packed Long through the internal
 * constructor, so files that do so suppress INVISIBLE_MEMBER.
 */
typealias Velocity = androidx.compose.ui.unit.Velocity
