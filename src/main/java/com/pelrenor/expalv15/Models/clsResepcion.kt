/*
 * Holds one reception record for kotlinx.serialization, with dates, times and weight kept as
 * unparsed strings.
 */
package com.pelrenor.expalv15.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills missing keys; the JSON key "Notificar" maps to
 * notificar.
 */
@Serializable
data class clsResepcion(
    val id: String = "",
    val r_Fecha: String = "",
    val r_Time: String = "",
    @SerialName("Notificar") val notificar: Boolean = true,
    val e_Nombre: String = "",
    val p_Nombre: String = "",
    val p_fecha_venc: String = "",
    val p_peso_cantidad: String = "",
    val img_cc: Int = 0,
    val opt_Anticipacion: Int = 3,
)
