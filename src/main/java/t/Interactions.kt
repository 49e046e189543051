package t

// foundation's interaction types under their R8 names.
typealias i_2 = androidx.compose.foundation.interaction.InteractionSource
typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias f_2 = androidx.compose.foundation.interaction.Interaction
typealias g_2 = androidx.compose.foundation.interaction.Interaction
