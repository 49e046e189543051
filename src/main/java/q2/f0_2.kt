package q2

typealias f0_2 = androidx.compose.ui.text.SpanStyle
