@file:OptIn(ExperimentalSerializationApi::class)

package layer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** A Lottie layer: the polymorphic base of the layer models, told apart by their "ty". */
@JsonClassDiscriminator("ty")
interface LayerValue

/** The text layer ("ty" 5). */
typealias ServerValue = app.layer.serial.TextLayer

/** A layer kind this player does not read (shape, image, null, precomposition…): decoded and skipped. */
@Serializable
class ServerValueBase : LayerValue

/** A layer kind this player does not read, registered under its own name. */
@Serializable
class ColorValue : LayerValue
