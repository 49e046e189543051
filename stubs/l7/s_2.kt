// Stand-in for the element serializer of the list that format.FormatProvider kind 24 builds; the
// element type is not known, so any JSON value is read and written as it is.
package l7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object s_2 {
    @JvmField val a: KSerializer<JsonElement> = JsonElement.serializer()
}
