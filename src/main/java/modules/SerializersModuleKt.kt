/*
 * Exposes kotlinx's empty serializers module as a static field that is built once, when this
 * object loads.
 */
package modules

import kotlinx.serialization.modules.SerializersModule

/** kotlinx-serialization's SerializersModuleKt: [a] is the empty module. */
object SerializersModuleKt {
    @JvmField
    val EmptySerializersModule: SerializersModule = kotlinx.serialization.modules.EmptySerializersModule()
}
