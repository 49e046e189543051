package actions

import animation.AnimateProgressStep
import animation.SeekRunner
import kotlinx.coroutines.CoroutineScope

/** NavHost's `{ value, _ -> launch { seekTo / snapTo } }` step, see [AnimateProgressStep]. */
@Suppress("FunctionName")
fun AnimateProgress(scope: CoroutineScope, runner: SeekRunner, target: Any?, kind: Int): (Float, Float) -> Unit =
    AnimateProgressStep(scope, runner, target, kind)
