package app.fentevia.serializers

import app.fentevia.values.GradientStops
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A gradient's colours ("g"): [numberOfColors] ("p") colour stops, then the opacity stops, in [colors] ("k"). */
@Serializable
data class Gradient(
    @SerialName("p") val numberOfColors: Int = 0,
    @SerialName("k") val colors: GradientStops,
)

/** The plugin's serializer of [Gradient], under the name the shape serializers use. */
object GradientSerializer : KSerializer<Gradient> by Gradient.serializer()
