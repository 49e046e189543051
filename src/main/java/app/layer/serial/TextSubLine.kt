/*
 * Pairs a mutable text string with a float width value.
 */
package app.layer.serial

/**
 * Being a data class, equality, hashing and copy use both fields.
 */
public data class TextSubLine(
    var text: String,
    var width: Float,
)
