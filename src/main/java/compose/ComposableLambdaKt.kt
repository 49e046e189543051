/*
 * Creates a tracked composable lambda under a fixed key for callers that hold a Composer
 * themselves; JvmStatic makes it a static method for Java.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Compose's `rememberComposableLambda(key, true, body)` with the composer passed by hand. */
object ComposableLambdaKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, body: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, body)
}
