// Stand-in for a Compose type under R8 name foundation.e_2 (not identified).
package foundation

interface e_2 {
    fun n0(): Any?
}
