package app.fentevia.serializers

import app.fentevia.values.AnimatablePoint
import app.fentevia.values.AnimatableValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A layer's transform ("ks"): anchor point, position, scale (%), rotation (degrees), opacity (%)
 * and skew. A missing property leaves the layer as it is; `Transform()` is the identity and equal
 * to every other empty transform.
 */
@Serializable
data class Transform(
    @SerialName("a") val anchorPoint: AnimatablePoint? = null,
    @SerialName("p") val position: AnimatablePoint? = null,
    @SerialName("s") val scale: AnimatablePoint? = null,
    @SerialName("r") val rotation: AnimatableValue? = null,
    @SerialName("o") val opacity: AnimatableValue? = null,
    @SerialName("sk") val skew: AnimatableValue? = null,
    @SerialName("sa") val skewAxis: AnimatableValue? = null,
)

/** The plugin's serializer of [Transform], under the name the layer serializers use. */
object TransformSerializer : KSerializer<Transform> by Transform.serializer()
