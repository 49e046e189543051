package u2

typealias n_2 = androidx.compose.ui.text.font.FontWeight
