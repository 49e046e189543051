// Stand-in for a Compottie animated property under R8 name f7.n3_2 (not served).
package f7

interface n3_2 {
    /** The value at [state]'s frame. */
    fun t(state: model.AnimationState): Any?
}
