package foundation

/** Compose foundation's PressInteraction.Press. */
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
