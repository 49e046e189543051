package compose

import androidx.compose.runtime.Recomposer

/** The recomposer's run loop: recompose and apply changes until the recomposer is closed. */
fun RunRecomposer(recomposer: Recomposer, completion: Any?): suspend () -> Unit = { recomposer.runRecomposeAndApplyChanges() }
