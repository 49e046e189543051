package nodes

/** The element of the node vector that a holder keeps; read as Compose UI's Modifier.Node. */
typealias NodeEntry = androidx.compose.ui.Modifier.Node
