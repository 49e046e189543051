// Stand-in for a Compose type under R8 name j0.e_2 (not identified).
package j0

interface e_2 {
    fun n0(): Any?
}
