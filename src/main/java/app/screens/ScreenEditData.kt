package app.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Route data for the edit screen; carries the edited item as a JSON string. */
@Serializable
@SerialName("com.pelrenor.expalv15.ScreenEditData")
data class ScreenEditData(val itemJson: String)
