package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** The scrolling container of a lazy list, which this Compose calls scrollableArea. */
fun Modifier.scrollingContainer(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    reverseScrolling: Boolean,
    overscrollEffect: OverscrollEffect?
): Modifier = scrollableArea(
    state = state,
    orientation = orientation,
    overscrollEffect = overscrollEffect,
    enabled = enabled,
    reverseScrolling = reverseScrolling,
    flingBehavior = flingBehavior,
    interactionSource = interactionSource
)
