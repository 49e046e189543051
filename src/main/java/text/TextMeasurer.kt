package text

/** Compose ui-text's TextMeasurer. */
typealias TextMeasurer = androidx.compose.ui.text.TextMeasurer
