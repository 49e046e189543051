// NodeCoordinator and ReusableGraphicsLayerScope are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package nodes

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.node.NodeCoordinator

/**
 * Compose UI's node coordinator, the layer that measures and places each modifier; N hands its
 * companion a shared graphics-layer scope.
 */
typealias j1_2 = NodeCoordinator

/**
 * One instance serves every caller, so values that one layer update leaves in it stay there until
 * the next caller resets or overwrites them.
 */
private val sharedGraphicsLayerScope = ReusableGraphicsLayerScope()

/**
 * The graphics-layer scope shared by the layer updates; NodeCoordinator's own is private, so the
 * callers here share this one.
 */
val NodeCoordinator.Companion.N: ReusableGraphicsLayerScope get() = sharedGraphicsLayerScope
