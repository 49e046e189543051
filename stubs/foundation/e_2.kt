// Stand-in for a Compose type (not identified).
package foundation

interface e_2 {
    fun n0(): Any?
}
