package m1

import androidx.compose.ui.geometry.Offset

/** packedValue: x and y as one Long. */
val Offset.a: Long get() = packedValue
