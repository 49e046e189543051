/*
 * Resolves the lifecycle-owner local once, at object initialization, by reflectively calling the
 * platform getter; if the lookup throws, the getter is deprecated or the result is not a
 * ProvidableLocal, a StaticLocal whose default raises the not-present error is used.
 */
package app.defaults

import androidx.lifecycle.LifecycleOwner
import runtime.ProvidableLocal
import runtime.StaticLocal

object LocalLifecycleOwnerDefaults {
    @JvmField
    val defaultLifecycleOwner: ProvidableLocal

    init {
        defaultLifecycleOwner =
            runCatching {
                    val method =
                        LifecycleOwner::class
                            .java
                            .classLoader!!
                            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                            .getMethod("getLocalLifecycleOwner")
                    if (method.annotations.any { it is Deprecated }) {
                        return@runCatching null
                    }
                    return@runCatching method.invoke(null) as? ProvidableLocal
                }
                .getOrNull()
                ?: StaticLocal(DefaultFactory(0))
    }
}
