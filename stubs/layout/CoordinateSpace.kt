// Stand-in for Compose UI's PositionCalculator (internal), positions packed as Offsets.
package layout

interface CoordinateSpace {
    /** The local position of [screenPosition]. */
    fun toLocal(screenPosition: Long): Long
}
