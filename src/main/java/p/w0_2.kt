package p

/** foundation's MutatePriority (`w0_2.UserInput`). */
typealias w0_2 = androidx.compose.foundation.MutatePriority
