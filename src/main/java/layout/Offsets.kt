/*
 * An alias and an interface that let code pass offsets as packed Long values.
 */
package layout

typealias PackedOffset = androidx.compose.ui.geometry.Offset

/** Gives an offset packed as in [PackedOffset]. */
interface OffsetSource {
    fun packedOffset(): Long
}
