package app.compose.lambda

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.defaults.DefaultFactory
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ExecutorHelper {

    var cachedParallelism: Boolean? = null

    /**
     * Hands a measuring task for [text] to the executor from [ExecutorLocal],
     * when one is provided and [isParallelEligible] accepts the text length.
     */
    @Composable
    fun runWithExecutor(
        text: AnnotatedString,
        style: TextStyle,
        fontFamilyResolver: FontFamily.Resolver,
        placeholders: List<*>,
    ) {
        // With no executor provided, nothing runs in the background.
        val executor = ExecutorLocal.current as Executor?
        if (executor == null || !isParallelEligible(text.text.length)) {
            return
        }

        val layoutDirection = LocalLayoutDirection.current
        val density = LocalDensity.current
        // A new task is built only when one of these inputs changes. Otherwise the remembered task
        // is handed to the executor again on each call.
        val newTask = remember(style, layoutDirection, placeholders, text, density, fontFamilyResolver) {
            ScopedSuspendTask(
                style,
                layoutDirection,
                placeholders,
                text,
                density,
                fontFamilyResolver,
            )
        }

        try {
            executor.execute(newTask)
        } catch (ignored: RejectedExecutionException) {
            // The executor rejected the task; nothing is measured in the background.
        }
    }

    /**
     * Heuristic:
     *  - API 28+ only
     *  - text of at least 8 chars
     *  - less than 1000 chars total
     *  - at least 4 CPU cores
     */
    fun isParallelEligible(length: Int): Boolean {
        // Accepted lengths run from 8 to 999. Example: 8 and 999 pass, while 7 and 1000 fail.
        if (Build.VERSION.SDK_INT < 28) return false
        if (length < 8) return false
        if (length >= 1000) return false

        // The core count is read on the first eligible call and then reused for the life of the
        // process.
        if (cachedParallelism == null) {
            cachedParallelism = Runtime.getRuntime().availableProcessors() >= 4
        }

        return cachedParallelism == true
    }
    val ExecutorLocal = staticCompositionLocalOf(DefaultFactory(2))
}
