package scope

import kotlinx.coroutines.CoroutineScope

/** Stands for `kotlinx.coroutines.CoroutineScope`: something that owns the coroutines it starts. */
interface ScopeHolder : CoroutineScope
