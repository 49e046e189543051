package graphics

import androidx.compose.ui.graphics.Shadow

/** ui-graphics' Shadow. */
typealias m0_2 = Shadow

/** color, packed */
val Shadow.a: Long get() = color.value.toLong()

/** offset, packed */
val Shadow.b: Long get() = offset.packedValue

/** blurRadius */
val Shadow.c: Float get() = blurRadius
