package app.components

/**
 * The receptions list's scroll state: InnerContent's `listState` goes to appNavHost's `listState`
 * and on to the list (ExpedicionesScreen).
 */
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
