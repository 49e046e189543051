// The lazy layout modifiers are internal to compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** lazyLayoutBeyondBoundsModifier for a list that is not reversed. */
internal fun Modifier.lazyLayoutBeyondBoundsModifier(
    state: LazyLayoutBeyondBoundsState,
    beyondBoundsInfo: LazyLayoutBeyondBoundsInfo,
    orientation: Orientation
): Modifier = lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, false, orientation)

/** lazyLayoutSemantics for a list that is not reversed. */
@Composable
internal fun Modifier.lazyLayoutSemantics(
    itemProviderLambda: () -> LazyLayoutItemProvider,
    state: LazyLayoutSemanticState,
    orientation: Orientation,
    userScrollEnabled: Boolean
): Modifier = lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled, false)

/** The modifier that draws the item animator's disappearing items. */
internal val LazyLayoutItemAnimator<*>.modifier: Modifier get() = Modifier.lazyLayoutItemAnimator(this)
