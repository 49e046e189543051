package foundation

/** foundation's Orientation. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
