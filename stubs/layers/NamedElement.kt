// Stand-in for the Lottie player's named element (a layer or shape with an optional "nm").
package layers

interface NamedElement {
    val name: String?
}
