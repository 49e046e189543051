/*
 * Maps a trim path mode to and from its integer JSON code.
 */
package app.fentevia.serializers

/** A trim path's mode ("m"): 1 together, 2 individually. */
@JvmInline
value class Mode(val value: Byte)

object ModeSerializer : CodeSerializer<Mode>("Mode", { Mode(it.toByte()) }, { it.value.toInt() })
