package c1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Compose's `rememberComposableLambda(key, true, body)` with the composer passed by hand. */
object l_2 {
    @JvmStatic
    fun d(key: Int, body: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, body)
}
