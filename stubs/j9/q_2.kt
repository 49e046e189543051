// Stand-in for a predicate (not identified).
package j9

interface q_2 {
    fun test(value: Any?): Boolean
}
