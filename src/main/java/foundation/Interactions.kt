/*
 * Gives Compose foundation's interaction source and interaction types names in this package.
 */
package foundation

// foundation's interaction types.
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias Interaction = androidx.compose.foundation.interaction.Interaction
