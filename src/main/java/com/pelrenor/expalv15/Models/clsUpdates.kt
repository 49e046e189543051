/*
 * Holds seven string and boolean values as an immutable record that kotlinx.serialization can
 * encode and decode.
 */
package com.pelrenor.expalv15.Models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any fields missing.
 */
@Serializable
data class clsUpdates(
    val id: String = "",
    val upd_needed: Boolean = false,
    val upd_msg: String = "" ,
    val upd_url: String = "",
    val upd_version: String = "",
    val upd_yes: Boolean = false,
    val usr_gs_key: String = ""
)
