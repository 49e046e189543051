// Stand-in for a Compose UI class (R8 name y1.e_2, not identified) whose D0() a lazy value calls.
package y1

interface e_2 {
    fun D0(): Any?
}
