package foundation

/** foundation's MutatePriority (`MutatePriority.UserInput`). */
typealias MutatePriority = androidx.compose.foundation.MutatePriority
