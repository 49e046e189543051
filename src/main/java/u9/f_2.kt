package u9

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** kotlinx-serialization's SerializersModuleKt: [a] is the empty module. */
object f_2 {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
