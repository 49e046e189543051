package q2

/** Compose ui-text's TextMeasurer. */
typealias o0 = androidx.compose.ui.text.TextMeasurer
