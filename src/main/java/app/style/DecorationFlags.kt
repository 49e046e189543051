package app.style

/** ui-text's TextDecoration: a mask, bit 1 underline and bit 2 line-through. */
typealias DecorationFlags = androidx.compose.ui.text.style.TextDecoration
