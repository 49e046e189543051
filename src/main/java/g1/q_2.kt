// A node's kind sets and parent are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import androidx.compose.ui.Modifier

/** Compose UI's Modifier.Node. */
typealias q_2 = Modifier.Node

/** kindSet */
val Modifier.Node.c: Int get() = kindSet

/** aggregateChildKindSet */
val Modifier.Node.d: Int get() = aggregateChildKindSet

/** parent: the next node towards the head of the chain. */
val Modifier.Node.e: Modifier.Node? get() = parent
