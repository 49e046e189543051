package assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Lottie asset ("assets" entry): its [id] and, for images, its file [name] ("p"). */
@Serializable
class AssetItem(
    @SerialName("id") val id: String,
    @SerialName("p") val name: String = "",
)
