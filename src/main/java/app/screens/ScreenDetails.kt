/*
 * Describes a reception record as a serializable navigation value under a fixed serial name, so
 * kotlinx.serialization can encode and decode it.
 */
package app.screens

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.pelrenor.expalv15.ScreenDetails")
data class ScreenDetails(
        val id:String,
        val p_Nombre : String,
        val r_Fecha :String,
        val e_Nombre:String,
        val p_fecha_venc:String,
        val p_peso_cantidad : String,
        val r_Time:String,
    val Notificar:Boolean
) {

    /**
     * Takes notificar before r_Time and swaps them into the primary order, and the differing
     * parameter types keep the two constructors from clashing.
     */
    constructor(
            id: String,
            p_Nombre: String,
            r_Fecha: String,
            e_Nombre: String,
            p_fecha_venc: String,
            p_peso_cantidad: String,
            notificar:Boolean,
            r_Time: String,
    ) : this(id,p_Nombre,r_Fecha,e_Nombre,p_fecha_venc,p_peso_cantidad,r_Time,notificar)
}
