/*
 * Adapts one composable body to the Function2, Function3 and Function4 shapes that Compose content
 * parameters take, and sends every call to a single restartable ComposableLambda.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose's `ComposableLambdaImpl` as the compiled `ComposableSingletons` fields build it:
 * `ComposableLambdaImpl(key, body, tracked)` (the real constructor takes `tracked` second). It restarts [body] under
 * the fixed group [key]. It is typed as the content lambdas it stands for (plain, one receiver such
 * as `RowScope`, or receiver and argument such as a navigation destination), so Java can pass it
 * where a `@Composable` content parameter is expected. A [body] that already is a composable lambda
 * (a Kotlin `@Composable` lambda value) restarts under its own key and is used as it is.
 */
class ComposableLambdaImpl(key: Int, body: Any, tracked: Boolean) :
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit> {
    /**
     * A body that already is a ComposableLambda is kept. Any other body is wrapped under key by
     * composableLambdaInstance, which needs no composer and so can run while this object is being
     * built.
     */
    private val lambda = body as? ComposableLambda ?: composableLambdaInstance(key, tracked, body)

    override fun invoke(composer: Composer, changed: Int) {
        // Each overload passes its arguments through unchanged; the overload a caller uses must
        // match the number of parameters body was written with.
        lambda.invoke(composer, changed)
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        lambda.invoke(p1, composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        lambda.invoke(p1, p2, composer, changed)
    }
}
