// Stand-in for a Compottie animated property under R8 name f7.m3_2 (not served).
package f7

interface m3_2 {
    /** The value at [state]'s frame. */
    fun t(state: model.AnimationState): Any?
}
