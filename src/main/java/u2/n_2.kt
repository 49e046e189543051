package u2

typealias n_2 = androidx.compose.ui.text.font.FontWeight

/** weight */
val androidx.compose.ui.text.font.FontWeight.a: Int get() = weight
