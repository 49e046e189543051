// Stand-in for a Compose UI class whose D0() a lazy value calls.
package y1

interface e_2 {
    fun D0(): Any?
}
