package r

/** foundation's Orientation. */
typealias i1_2 = androidx.compose.foundation.gestures.Orientation
