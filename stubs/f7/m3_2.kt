// Stand-in for a Compottie animated property (not served).
package f7

interface m3_2 {
    /** The value at [state]'s frame. */
    fun t(state: model.AnimationState): Any?
}
