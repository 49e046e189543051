/*
 * Names Compose UI's Modifier.Node, the base class of modifier nodes.
 */
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
