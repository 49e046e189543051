package app.components

import androidx.compose.foundation.lazy.LazyListState

/**
 * The receptions list's scroll state, as PaddedContent's InnerContent names it: it goes to
 * appNavHost's `listState` and on to the list (ExpedicionesScreen).
 */
typealias ContentColors = LazyListState
