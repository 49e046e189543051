// Stand-in for a predicate under R8 name j9.q_2 (not identified).
package j9

interface q_2 {
    fun test(value: Any?): Boolean
}
