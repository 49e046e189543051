/*
 * Declares what an anchored-drag body needs. The state hands out its anchors and its drag scope,
 * so the body can look up a value's position with positionOf, move with dragTo and finish with
 * settle.
 */
package app.anchors

/** The scope an anchored drag runs in: moves the offset to a place. */
interface AnchorDragScope {
    fun dragTo(offset: Float, velocity: Float)
}

/** The anchors of an anchored drag: where each value sits. */
interface DraggableAnchors {
    fun positionOf(value: Any?): Float
}

/** Compose foundation's AnchoredDraggableState, as much as the anchored-drag body uses. */
interface AnchorState {
    var dragTarget: Any?
    var currentValue: Any?
    val lastVelocity: Float
    val dragScope: AnchorDragScope

    /** The drag's inputs (anchors and target); a change restarts the drag. */
    fun dragInputs(): Any?

    fun anchors(): DraggableAnchors

    fun confirmValueChange(value: Any?): Boolean

    suspend fun settle(value: Any?)
}
