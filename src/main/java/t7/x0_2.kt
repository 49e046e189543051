package t7

import androidx.compose.runtime.Recomposer

/** The recomposer's run loop: recompose and apply changes until the recomposer is closed. */
fun x0_2(recomposer: Recomposer, completion: Any?): suspend () -> Unit = { recomposer.runRecomposeAndApplyChanges() }
