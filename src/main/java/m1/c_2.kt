package m1

typealias c_2 = androidx.compose.ui.geometry.Offset

/** equals, of two packed values */
fun androidx.compose.ui.geometry.Offset.Companion.c(first: Long, second: Long): Boolean = first == second
