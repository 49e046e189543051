// Stand-in for a Compottie animated property (not served).
package f7

interface n3_2 {
    /** The value at [state]'s frame. */
    fun t(state: model.AnimationState): Any?
}
