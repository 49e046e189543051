/*
 * Short names for Compose's predefined color spaces; srgb gives sRGB.
 */
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

typealias KnownSpaces = ColorSpaces

/** Srgb */
val ColorSpaces.srgb: ColorSpace get() = Srgb
